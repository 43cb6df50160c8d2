/*
 * Checks the post tip page: a reward link opens a confirm dialog, and only its confirm button
 * posts the tip for the postId extra, after which the page closes.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PraisePostOwnerActivityTest extends ServerTest {

    static Dialog choose(PraisePostOwnerActivity tip, String link) {
        WebView web = (WebView) tip.findViewById(R.id.report_web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        // Returns the newest dialog, which is the confirm dialog the link just opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tipAskedOnThePageIsConfirmedThenSentForThePost() {
        serve("src/test/resources/server/news/praise");
        PraisePostOwnerActivity tip = start(PraisePostOwnerActivity.class,
                intent(PraisePostOwnerActivity.class).putExtra("userId", "u9").putExtra("postId", "p7"));
        assertEquals("http://www.sportsclub.example/praise/page?type=2&otherid=p7",
                shadowOf((WebView) tip.findViewById(R.id.report_web_view)).getLastLoadedUrl());

        // In "20_2" the first number is the amount and the second picks the currency: 2 asks for
        // 钻石, 1 (below) for 金币.
        Dialog ask = choose(tip, "weltator://goToReward?20_2");
        assertEquals(Arrays.asList("是否打赏20个钻石?", "确定", "取消"), texts(ask.getWindow().getDecorView()));
        // Cancel closes the dialog without sending a request.
        ask.findViewById(R.id.black_user_cancel).performClick();
        settle();
        assertEquals(0, requests().size());

        ask = choose(tip, "weltator://goToReward?10_1");
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否打赏10个金币?"));
        ask.findViewById(R.id.black_user_enter).performClick();
        settle();
        // The "10_1" link is sent as count=10 and concurrency=1, with otherid from the postId
        // extra; the userId extra is not among these fields.
        assertEquals("[type=2, otherid=p7, concurrency=1, count=10]", server.takeRequests().get(0).fields.toString());
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tip.isFinishing());
    }
}
