/*
 * Covers the web version of the mall: a score bar over a web page and the screens its links and
 * buttons open. next reads and removes the latest started intent, so each check sees the activity
 * started by the tap just before it. My-orders needs a signed-in user. Without one it shows a
 * toast and opens login instead.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.RouterActivity;
import com.weltator.onfire.ui.login.LoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MallWebViewActivityTest extends ServerTest {

    private static String next(MallWebViewActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scoreBarOverTheMallPageAndItsLinks() {
        serve("src/test/resources/server/mall");
        MallWebViewActivity a = start(MallWebViewActivity.class, intent(MallWebViewActivity.class));
        // Only the score is fetched natively; the mall content itself comes from the loaded web
        // page.
        assertEquals(Arrays.asList("GET /api/score/current?p=small"), requests());
        assertEquals("1250", ((TextView) a.findViewById(R.id.tv_mall_total_score)).getText().toString());
        WebView web = ((PullToRefreshWebView) a.findViewById(R.id.report_web_view)).getRefreshableView();
        assertEquals("https://www.mall-home.example/api/product/new_home?p=mall", shadowOf(web).getLastLoadedUrl());

        // goToDetail links are routed through RouterActivity with type 12 and the goods id in the
        // URI, not straight to a product screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weltator://goToDetail?88");
        Intent product = shadowOf(a).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("88", product.getData().getQueryParameter("goods_id"));
        assertEquals(12, product.getIntExtra("type", 0));

        a.findViewById(R.id.tv_icon_score).performClick();
        assertEquals(ScoreHistoryActivity.class.getName(), next(a));
        settle();
        // No user is signed in yet, so the order history is refused with a toast and the login
        // screen is opened.
        a.findViewById(R.id.tv_mall_my_order).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(a));
        login("u1", "球迷");
        settle();
        // After login the same tap opens the order history.
        a.findViewById(R.id.tv_mall_my_order).performClick();
        settle();
        assertEquals(MyOrderHistoryActivity.class.getName(), next(a));
    }
}
