/*
 * Follows a type 1 push's intent from HomeActivity through ArticleRouterActivity to the article
 * page. Given extra_article_id, HomeActivity starts the router. The router asks /api/detail/get
 * for the article, opens WebViewActivity with the Article parcelable as "news", and finishes.
 * Under ALT the lookup brings no article: nothing opens, and the router still finishes.
 */
package com.weltator.onfire.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import org.junit.Test;

public class ArticleRouterActivityTest extends CoreTest {

    @Test
    public void aPushedArticleIdOpensTheArticle() {
        serve(OK);
        // the intent of a type 1 push notification
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class).putExtra("extra_article_id", "1001"));
        Intent router = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleRouterActivity.class.getName(), router.getComponent().getClassName());
        requests();

        ArticleRouterActivity activity = start(ArticleRouterActivity.class, router);
        // Removing "p=article&" leaves only the id parameter, so "p=article&articleid=1001"
        // compares as "articleid=1001".
        assertEquals("articleid=1001", sent("/api/detail/get").query.replace("p=article&", ""));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The title comes from the server's answer for 1001, not from the intent.
        assertEquals("湖人加时险胜勇士", ((Article) page.getParcelableExtra("news")).title);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownArticleClosesTheRouter() {
        serve(ALT);
        ArticleRouterActivity activity = start(ArticleRouterActivity.class,
                intent(ArticleRouterActivity.class).putExtra("article_id", "404"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
