/*
 * Checks the article tip page: a reward link from the page posts a charge request built from the
 * link and the article id, and the payment result decides whether the reward is confirmed.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pingplusplus.android.Pingpp;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivityTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForMoneyFromUserActivityTest extends ServerTest {

    /**
     * Hands the link to the page's WebViewClient as a tap would, then settles so the request it
     * sends is done before the caller checks it.
     */
    static void choose(ForMoneyFromUserActivity tip, String link) {
        WebView web = (WebView) tip.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        settle();
    }

    @Test
    public void tipIsChargedThroughPingppAndConfirmedOnlyWhenPaid() {
        serve("src/test/resources/server/news/reward");
        ForMoneyFromUserActivity tip = start(ForMoneyFromUserActivity.class,
                intent(ForMoneyFromUserActivity.class).putExtra("id", "1001"));
        assertEquals("http://www.sportsclub.example/reward/pre?p=article&articleid=1001",
                shadowOf((WebView) tip.findViewById(R.id.web_view)).getLastLoadedUrl());

        choose(tip, "weltator://goToReward?5_wx");
        // The link part "5_wx" splits at the underscore into price=5 and touserid=wx; otherid is
        // the id extra.
        assertEquals("[price=5, otherid=1001, touserid=wx, type=2]", server.takeRequests().get(0).fields.toString());
        // This payment is not answered as success, so the page shows "赞赏取消", posts no result and
        // stays open.
        SubscribeNewsActivityTest.pay(tip);
        assertEquals("赞赏取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests().size());
        assertFalse(tip.isFinishing());

        // Makes the next payment succeed, after which reward/result is posted and the page closes.
        Pingpp.answerNextPayment("success");
        choose(tip, "weltator://goToReward?5_wx");
        SubscribeNewsActivityTest.pay(tip);
        assertEquals(Arrays.asList("POST /api/reward/create_charge?p=article", "POST /api/reward/result?p=article"),
                requests());
        assertEquals("感谢你的赞赏", ShadowToast.getTextOfLatestToast());
        assertTrue(tip.isFinishing());
    }
}
