/*
 * Opens the order result screen with a filled OrderResponse. It checks that the title, tips and
 * score info are shown, that the share popup's copy action puts the product link on the clipboard,
 * and that closing the screen also closes the product page it came from. Two product pages are
 * opened first, so the test can show that only the page with the ordered product is closed.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.PopupWindow;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BuyProductResultActivityTest extends ServerTest {

    private static WebViewActivity productPage(String id) {
        // Type 12 marks the web view as a product detail page; the goods id in the URL is what the
        // close action later matches.
        return start(WebViewActivity.class, intent(WebViewActivity.class).setData(Uri.parse(
                "http://www.sportsapp.example/api/product/detail?p=mall&goods_id=" + id)).putExtra("type", 12));
    }

    @Test
    public void resultShowsTheOrderSharesTheProductAndCloseShutsItsPage() {
        serve("src/test/resources/server/mall");
        WebViewActivity page88 = productPage("88");
        WebViewActivity page70 = productPage("70");
        OrderResponse order = new OrderResponse();
        order.data = new OrderResponse.OrderInfo();
        order.data.title = "兑换成功";
        order.data.tips = "我们会尽快发货";
        order.data.scoreInfo = "分享再得10积分";
        // thumb and shareTitle are set for the share popup; only the copied link is checked.
        order.data.thumb = "http://127.0.0.1/ball.jpg";
        order.data.shareTitle = "我兑换了签名篮球";
        BuyProductResultActivity a = start(BuyProductResultActivity.class, intent(BuyProductResultActivity.class)
                .putExtra("result", order).putExtra("product_id", "88"));
        assertTrue(texts(a.findViewById(R.id.layout_header).getRootView()).containsAll(
                Arrays.asList("兑换成功", "我们会尽快发货", "分享再得10积分")));

        a.findViewById(R.id.product_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.layout_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link uses a different host from the page URL; only the goods id matches the
        // order.
        assertEquals("http://www.shop.example/api/product/detail?p=mall&goods_id=88",
                clip.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.tv_close).performClick();
        // Settling lets the close action reach the other open activities before they are checked.
        settle();
        assertTrue(a.isFinishing());
        assertTrue(page88.isFinishing());
        // The page for goods 70 stays open, so the close matches on the product id and does not
        // close every web page.
        assertFalse(page70.isFinishing());
    }
}
