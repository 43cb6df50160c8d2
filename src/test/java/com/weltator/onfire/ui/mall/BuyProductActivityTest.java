/*
 * Covers the order form for a mall product. It checks prefilling from the last address, keeping
 * the quantity between 1 and stock, field validation, and the two outcomes of buying. A points
 * product goes straight to BuyProductResultActivity. A money product goes through Ping++ and only
 * reaches the result screen after a successful payment is reported to /api/user/pay_result.
 * requests() returns the logged request lines and empties the log, so a call that discards its
 * result marks where a test starts counting.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class BuyProductActivityTest extends ServerTest {
    /**
     * Folder of canned server answers; tests switch to its refused and pay subfolders to change
     * the buy answer.
     */
    private static final String MALL = "src/test/resources/server/mall";

    private static BuyProductActivity open(String productId) {
        return start(BuyProductActivity.class, intent(BuyProductActivity.class).putExtra("product_id", productId));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void submit(Activity a) {
        // The order is submitted through btn_comment; settle lets the buy request and its answer
        // run.
        a.findViewById(R.id.btn_comment).performClick();
        settle();
    }

    /** Runs the Ping++ screen the order started and hands its answer back to the order. */
    private static void pay(BuyProductActivity a) {
        Intent charge = shadowOf(a).getNextStartedActivityForResult().intent;
        // setup drives PaymentActivity through its lifecycle so that it sets its result; that
        // result code and intent are then handed back as the order screen's activity result.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
        shadowOf(a).receiveResult(charge, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        settle();
    }

    @Test
    public void prefilledOrderOfScoreProductGoesToTheResultScreen() {
        serve(MALL);
        login("u1", "球迷");
        WebViewActivity page = start(WebViewActivity.class, intent(WebViewActivity.class).setData(Uri.parse(
                "http://www.sportsapp.example/api/product/detail?p=mall&goods_id=88")).putExtra("type", 12));
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // The page's URL hook turns the goToBuyProduct link into the order screen for goods 88,
        // which is started from the intent the page recorded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weltator://goToBuyProduct?88");
        // Drops the page's own requests so that the check below sees only what the order screen
        // fetched.
        requests();
        BuyProductActivity a = start(BuyProductActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(requests().containsAll(Arrays.asList("GET /api/user/last_addr?p=mall&login_type=3",
                "GET /api/product/quantity?p=mall&goods_id=88&login_type=3")));
        assertEquals("李雷", text(a, R.id.et_name));
        assertEquals("13800138000", text(a, R.id.et_phone));
        assertEquals("广州天河路1号", text(a, R.id.et_addr));
        // The unit price for goods 88 is 200, so one item shows 200 and two show 400.
        assertEquals("200", text(a, R.id.buy_product_price_count));

        a.findViewById(R.id.buy_product_plus).performClick();
        assertEquals("2", text(a, R.id.buy_product_count_edit));
        assertEquals("400", text(a, R.id.buy_product_price_count));
        submit(a);

        StubServer.Request buy = server.takeRequests().get(0);
        assertEquals("/api/product/buy", buy.path);
        // The order is sent with the prefilled contact details, the goods id and the chosen count.
        assertEquals(Arrays.asList("name=李雷", "phone=13800138000", "address=广州天河路1号", "goods_id=88",
                "goods_count=2"), buy.fields);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyProductResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("product_id"));
        assertEquals("兑换成功", ((OrderResponse) next.getParcelableExtra("result")).data.title);
        assertTrue(a.isFinishing());
    }

    @Test
    public void quantityStaysBetweenOneAndStockAndTheFormIsCheckedBeforeSending() {
        serve(MALL);
        BuyProductActivity a = open("88");
        requests();
        a.findViewById(R.id.buy_product_reduce).performClick();
        assertEquals("购买量不能少于1", ShadowToast.getTextOfLatestToast());
        // Counting from 1, the first two taps reach 2 and 3. The third would make 4, more than the
        // stock of 3, so it shows the stock toast and leaves 3.
        for (int i = 0; i < 3; i++) a.findViewById(R.id.buy_product_plus).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(a, R.id.buy_product_count_edit));
        ((EditText) a.findViewById(R.id.buy_product_count_edit)).setText("8");
        assertEquals("3", text(a, R.id.buy_product_count_edit));
        assertEquals("600", text(a, R.id.buy_product_price_count));

        EditText phone = (EditText) a.findViewById(R.id.et_phone);
        phone.setText("1380013");
        submit(a);
        assertEquals("请输入正确的手机号码", phone.getError().toString());
        // A phone that is too short gets an error and is also cleared.
        assertEquals("", phone.getText().toString());
        EditText name = (EditText) a.findViewById(R.id.et_name);
        name.setText("");
        submit(a);
        assertEquals("请输入姓名", name.getError().toString());
        ((EditText) a.findViewById(R.id.buy_product_count_edit)).setText("");
        // An empty quantity gives an empty total instead of 0 or an exception.
        assertEquals("", text(a, R.id.buy_product_price_count));
        // Nothing reached the server: neither the quantity edits nor the two rejected submits.
        assertEquals(Arrays.asList(), requests());
    }

    @Test
    public void moneyOrderStaysUnpaidUnlessPingppAnswersSuccess() {
        serve(MALL);
        BuyProductActivity a = open("90");
        // Goods 90 costs 99 for one item.
        assertEquals("99", text(a, R.id.buy_product_price_count));

        serve(MALL + "/refused");
        submit(a);
        // Under the refused answers, buying fails with the insufficient-points toast and no screen
        // is started.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        serve(MALL + "/pay");
        submit(a);
        pay(a);
        // With no Ping++ answer queued, the payment comes back cancelled. Only the buy request was
        // made, and the order stays open.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("POST /api/product/buy?p=mall"), requests());
        assertFalse(a.isFinishing());

        Pingpp.answerNextPayment("success");
        submit(a);
        pay(a);
        List<StubServer.Request> calls = server.takeRequests();
        // The first request after the successful payment is the buy; the second reports the charge
        // id and payment number from the buy answer.
        assertEquals("/api/user/pay_result", calls.get(1).path);
        assertEquals(Arrays.asList("chId=ch_1", "payNo=no_77"), calls.get(1).fields);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyProductResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aQuantityTooLongForANumberIsClampedToStock() {
        serve(MALL);
        BuyProductActivity a = open("88");
        ((EditText) a.findViewById(R.id.buy_product_count_edit)).setText("99999999999");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(a, R.id.buy_product_count_edit));
        assertEquals("600", text(a, R.id.buy_product_price_count));
    }
}
