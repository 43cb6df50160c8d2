/*
 * Checks the stats web page that shows a given URL: the page title fills the header, app links and
 * article links open native screens, and other links load in place. The share tests depend on the
 * page shown: a player page opens a share popup, while after moving to another page the share
 * button opens none.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.router.ArticleRouterActivity;
import com.weltator.onfire.ui.stats.MatchLiveActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StatWebViewActivityTest extends ServerTest {

    static final String PLAYER = "http://nba.sportsapp.example/player/201939?__from=app";

    @Test
    public void statPageLoadsTheGivenUrlAndOpensLinkedMatchesAndArticles() {
        StatWebViewActivity stat = start(StatWebViewActivity.class, intent(StatWebViewActivity.class).putExtra("url", PLAYER));
        WebView web = (WebView) stat.findViewById(R.id.web_view);
        // The activity appends __from=app and __appVersion=1.4 to the given URL although it
        // already holds __from=app, so that parameter appears twice.
        assertEquals(PLAYER + "&__from=app&__appVersion=1.4", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "库里");
        assertEquals("库里", ((TextView) stat.findViewById(R.id.tv_title)).getText().toString());

        // The JSON after goToLive becomes a ScheduleResponse.Match passed as the serializable
        // match extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weltator://goToLive?{\"id\":\"m1\"}");
        Intent next = shadowOf(stat).getNextStartedActivity();
        assertEquals(MatchLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", ((ScheduleResponse.Match) next.getSerializableExtra("match")).id);
        // An __article parameter holding URL-encoded JSON routes to ArticleRouterActivity with its
        // articleid as article_id.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://nba.sportsapp.example/news?__article=%7B%22articleid%22%3A%225%22%7D");
        next = shadowOf(stat).getNextStartedActivity();
        assertEquals(ArticleRouterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("article_id"));
        // A plain page link is loaded by the client into the same web view, so it becomes the last
        // loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://nba.sportsapp.example/team/9");
        assertEquals("http://nba.sportsapp.example/team/9", shadowOf(web).getLastLoadedUrl());

        stat.findViewById(R.id.tv_back).performClick();
        settle();
        assertTrue(stat.isFinishing());
    }

    @Test
    public void shareOnAPlayerPageOpensTheShareSheet() {
        StatWebViewActivity stat = start(StatWebViewActivity.class, intent(StatWebViewActivity.class).putExtra("url", PLAYER));
        stat.findViewById(R.id.tv_share).performClick();
        settle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void shareOnAnotherPageAfterAPlayerPageOpensNoPlayerShare() {
        StatWebViewActivity stat = start(StatWebViewActivity.class, intent(StatWebViewActivity.class).putExtra("url", PLAYER));
        stat.findViewById(R.id.tv_share).performClick();
        settle();
        // Dismissed so the final check means something: a popup opened by the second share would
        // be the latest and showing, while with none the latest is still this dismissed one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        settle();
        WebView web = (WebView) stat.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://nba.sportsapp.example/news/7");
        stat.findViewById(R.id.tv_share).performClick();
        settle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
