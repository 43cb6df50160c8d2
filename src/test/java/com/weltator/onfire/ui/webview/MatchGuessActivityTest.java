/*
 * Checks the match guess page: the bet link from the page is decoded into fields and posted only
 * when someone is signed in and the bet is complete. The loaded page URL carries the signed-in
 * user id, empty when signed out.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MatchGuessActivityTest extends ServerTest {

    /**
     * A doPlay link carrying a URL-encoded JSON bet; the posted fields expected below show its
     * decoded values in order.
     */
    static final String BET = "weltator://doPlay?%7B%22gameid%22%3A%223%22%2C%22summary%22%3A%22%E6%B9%96%E4%BA%BA%E8%83%9C%22"
            + "%2C%22rate%22%3A%221.5%22%2C%22money_type%22%3A%221%22%2C%22money_count%22%3A%22100%22%7D";

    static WebView page(MatchGuessActivity guess) {
        // The WebView sits inside a PullToRefreshWebView, so it is reached through
        // getRefreshableView.
        return ((PullToRefreshWebView) guess.findViewById(R.id.match_guess_webview)).getRefreshableView();
    }

    static void follow(MatchGuessActivity guess, String link) {
        shadowOf(page(guess)).getWebViewClient().shouldOverrideUrlLoading(page(guess), link);
        settle();
    }

    @Test
    public void betPlacedOnTheMatchPageJoinsTheGameOnlyWhenSignedIn() {
        serve("src/test/resources/server/news/guess");
        MatchGuessActivity guess = start(MatchGuessActivity.class, intent(MatchGuessActivity.class).putExtra("id", "m1"));
        assertEquals("http://www.sportsclub.example/game/match?p=lottery&matchid=m1&userid=&__withMatch=1",
                shadowOf(page(guess)).getLastLoadedUrl());
        follow(guess, BET);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests().size());

        login("u1", "小明");
        // Started again after login so the loaded URL picks up userid=u1.
        guess = start(MatchGuessActivity.class, intent(MatchGuessActivity.class).putExtra("id", "m1"));
        assertEquals("http://www.sportsclub.example/game/match?p=lottery&matchid=m1&userid=u1&__withMatch=1",
                shadowOf(page(guess)).getLastLoadedUrl());
        follow(guess, BET);
        assertEquals("[gameid=3, summary=湖人胜, rate=1.5, money_type=1, money_count=100]",
                server.takeRequests().get(0).fields.toString());
        assertEquals("投注成功", ShadowToast.getTextOfLatestToast());
        // A bet holding only gameid fails with "投注失败" before any request is sent.
        follow(guess, "weltator://doPlay?%7B%22gameid%22%3A%223%22%7D");
        assertEquals("投注失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests().size());
    }
}
