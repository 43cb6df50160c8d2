/*
 * Feeds links to the router screen the way the app's router opener does and checks which screen
 * each one starts. route starts the router with the link as data, type -1 and an article id,
 * asserts that it finished, and returns the screen it started, or null when it started none. Web
 * links go to the in-app web view. weltator links are chosen by host, and their query is read
 * either as plain parameters or as JSON, URL-encoded or not.
 */
package com.weltator.onfire.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.router.ArticleRouterActivity;
import com.weltator.onfire.ui.commit.CommentsActivity;
import com.weltator.onfire.ui.news.NewsFeedsActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import org.junit.Test;

public class RouterActivityTest extends CoreTest {

    /** Opens a link as IntentRouter.openRouter does and returns the screen it leads to. */
    private static Intent route(String link, String id) {
        RouterActivity router = start(RouterActivity.class, intent(RouterActivity.class)
                .setData(Uri.parse(link)).putExtra("type", -1).putExtra("article_id", id));
        // The router finishes in every case, including links that open nothing.
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void eachKindOfLinkOpensItsScreen() {
        Intent web = route("http://127.0.0.1/article/1001.html", "1001");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view keeps the link as its data and takes the article id from the extra.
        assertEquals("http://127.0.0.1/article/1001.html", web.getDataString());
        assertEquals("1001", web.getStringExtra("article_id"));

        Intent feed = route("weltator://newsroll?columnid=7&title=专栏", "");
        assertEquals(NewsFeedsActivity.class.getName(), feed.getComponent().getClassName());
        // The newsroll query is passed on unparsed as one params string.
        assertEquals("columnid=7&title=专栏", feed.getStringExtra("params"));

        Intent outside = route("weltator://outside?{\"url\":\"http://127.0.0.1/shop\"}", "");
        // outside opens the url from the JSON query with a plain ACTION_VIEW, leaving the system
        // to choose the app.
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://127.0.0.1/shop", outside.getDataString());

        // Uri.encode escapes the JSON, and the router still reads articleid from it.
        Intent article = route("weltator://article?" + Uri.encode("{\"articleid\":\"1002\"}"), "");
        assertEquals(ArticleRouterActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1002", article.getStringExtra("article_id"));

        Intent comments = route("weltator://comment?{\"articleid\":\"1003\"}", "");
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the id under the key articleid, where the other screens use
        // article_id.
        assertEquals("1003", comments.getStringExtra("articleid"));
    }

    @Test
    public void linksWithoutATargetOpenNothing() {
        // Empty JSON carries no article id, text that is not JSON cannot be read, and an unknown
        // host has no screen, so each starts nothing.
        assertNull(route("weltator://article?{}", ""));
        assertNull(route("weltator://outside?not-json", ""));
        assertNull(route("weltator://unknown?{\"articleid\":\"1\"}", ""));
    }
}
