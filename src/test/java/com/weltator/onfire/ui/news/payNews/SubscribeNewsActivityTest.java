/*
 * Walks a paid article from the column feed to the purchase screen and through the Ping++ payment
 * flow. Robolectric only records started activities, so pay() builds the payment screen from the
 * recorded intent and hands its result back. This lets the test see both the cancel path and the
 * success path. Requests and toasts are checked after each step to show what is sent when, and
 * that no article opens before a payment succeeds.
 */
package com.weltator.onfire.ui.news.payNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.news.NewsFeedsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SubscribeNewsActivityTest extends ServerTest {

    /** Lets the Ping++ stand-in's screen answer the activity that asked for a payment. */
    public static void pay(Activity activity) {
        // The payment screen must have been asked for with startActivityForResult, otherwise there
        // is nothing to answer.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, asked.intent).setup().get();
        // Delivers the payment screen's result code and data to the asking activity as a return
        // would, and settle then runs whatever that queued.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        settle();
    }

    @Test
    public void paidArticleOpensOnlyAfterAPaymentSucceeds() {
        serve("src/test/resources/server/news/pay");
        NewsFeedsActivity feed = start(NewsFeedsActivity.class,
                intent(NewsFeedsActivity.class).putExtra("params", "{\"columnid\":\"2\"}"));
        ListView list = ((PullToRefreshListView) feed.findViewById(R.id.list_view)).getRefreshableView();
        // Clears the log of the feed's own loading so later checks only see what item clicks send.
        requests();
        list.performItemClick(null, 0, 0);
        settle();
        // While logged out, a tap on a paid item stops at a login toast and sends nothing.
        assertEquals("该文章是付费文章,请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests().size());

        login("u1", "小明");
        list.performItemClick(null, 1, 1);
        settle();
        // Logged in, the second item fetches its pay info and then a signature, and opens the
        // article link carrying that signature.
        assertEquals(Arrays.asList("GET /api/pay/info?p=article&articleid=9&login_type=3", "GET /api/pay/pay_sign?p=article&articleid=9&login_type=3"), requests());
        assertEquals("http://www.sportsapp.example/pay/article?p=article&articleid=9&pay_sign=sign1",
                shadowOf(feed).getNextStartedActivity().getDataString());

        list.performItemClick(null, 0, 0);
        settle();
        Intent next = shadowOf(feed).getNextStartedActivity();
        // The first item goes to the purchase screen instead, which loads pay info for its own
        // article, id 8.
        assertEquals(SubscribeNewsActivity.class.getName(), next.getComponent().getClassName());
        requests();
        SubscribeNewsActivity buy = start(SubscribeNewsActivity.class, next);
        assertEquals(Arrays.asList("GET /api/pay/info?p=article&articleid=8&login_type=3"), requests());
        assertTrue(texts(buy.getWindow().getDecorView()).containsAll(Arrays.asList(
                "老王", "十年跟队", "5人订阅", "专栏文", "开头一段", "6元阅读", "已经有1位上火儿付费阅读")));

        buy.findViewById(R.id.start_read).performClick();
        settle();
        // Start read posts the order; the fourth and fifth fields of that first request are the
        // goods id and the count.
        assertEquals("[goods_id=g8, goods_count=1]", server.takeRequests().get(0).fields.subList(3, 5).toString());
        // The first payment ends without success, so the cancel toast shows, nothing more is sent
        // and the screen stays open.
        pay(buy);
        assertEquals("付费取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests().size());
        assertFalse(buy.isFinishing());

        // Primes the next payment to report success, unlike the attempt above.
        Pingpp.answerNextPayment("success");
        buy.findViewById(R.id.start_read).performClick();
        settle();
        pay(buy);
        assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
        // After success the screen buys, asks for a signature, opens the signed article and then
        // finishes itself.
        assertEquals(Arrays.asList("POST /api/product/buy?p=mall&login_type=3",
                "GET /api/pay/pay_sign?p=article&articleid=8&login_type=3"), requests());
        Intent article = shadowOf(buy).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://www.sportsapp.example/pay/article?p=article&articleid=8&pay_sign=sign1", article.getDataString());
        assertTrue(buy.isFinishing());
    }
}
