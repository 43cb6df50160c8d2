/*
 * Checks the star duel pages: the list page opens a duel by id, and the duel page turns a take
 * link into a request and answers the page through a JavaScript call. Serving star-taken
 * afterwards swaps in the reply that makes the take fail.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import org.junit.Test;

public class StarPKWebViewActivityTest extends ServerTest {

    static WebView page(Activity activity) {
        // Both activities hold their WebView in the youzan_web_view PullToRefreshWebView, so one
        // helper serves both.
        return ((PullToRefreshWebView) activity.findViewById(R.id.youzan_web_view)).getRefreshableView();
    }

    static void follow(Activity activity, String link) {
        shadowOf(page(activity)).getWebViewClient().shouldOverrideUrlLoading(page(activity), link);
        settle();
    }

    @Test
    public void starWarListOpensADuelWhoseRewardIsTakenAndAnsweredToThePage() {
        serve("src/test/resources/server/news/star");
        login("u1", "小明");
        StarPKListWebViewActivity list = start(StarPKListWebViewActivity.class, intent(StarPKListWebViewActivity.class));
        assertEquals("http://www.courtside.example/star_war/home?p=fantasy", shadowOf(page(list)).getLastLoadedUrl());
        follow(list, "weltator://goToDetail?7");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("id"));

        StarPKWebViewActivity duel = start(StarPKWebViewActivity.class, next);
        assertEquals("http://www.courtside.example/star_war/detail?p=fantasy&id=7&userid=u1",
                shadowOf(page(duel)).getLastLoadedUrl());
        // In "3#100" the part before # is sent as winStr and the part after as quantity; warId is
        // the id the list passed, 7.
        follow(duel, "weltator://take?3#100");
        assertEquals("[warId=7, winStr=3, quantity=100]", server.takeRequests().get(0).fields.toString());
        assertEquals("javascript:takeSuccess()", shadowOf(page(duel)).getLastLoadedUrl());

        serve("src/test/resources/server/news/star-taken");
        follow(duel, "weltator://take?3#100");
        // A refused take calls takeError on the page with the server's message as a quoted string.
        assertEquals("javascript:takeError(\"已领取\")", shadowOf(page(duel)).getLastLoadedUrl());
    }
}
