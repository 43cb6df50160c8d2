/*
 * Drives the order-history screen for a signed-in user against the mall fixtures. It checks the
 * request for the first page and the order rows, with each row's goods name, participation count
 * and lottery mark. It then checks that tapping a row opens that order's article, and that a
 * failed pull-to-refresh leaves the orders already shown in place.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MyOrderHistoryActivityTest extends ServerTest {

    @Test
    public void ordersWithTheirLotteryMarkOpenTheirProduct() {
        serve("src/test/resources/server/mall");
        login("u1", "球迷");
        MyOrderHistoryActivity a = start(MyOrderHistoryActivity.class, intent(MyOrderHistoryActivity.class));
        List<StubServer.Request> calls = server.takeRequests();
        assertEquals(1, calls.size());
        assertEquals("/api/user/order_roll", calls.get(0).path);
        // The field list is compared as an ordered list, so the order of offset 0 and length 12 is
        // part of what the test checks.
        assertEquals(Arrays.asList("offset=0", "len=12"), calls.get(0).fields);

        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertTrue(texts(first).containsAll(Arrays.asList("签名篮球", "参与: 1人次")));
        // A row with no lottery mark hides the status image with INVISIBLE rather than GONE, so
        // the row keeps the image's space.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.order_goods_status).getVisibility());
        assertTrue(texts(second).containsAll(Arrays.asList("球星卡", "参与: 3人次")));
        ImageView won = (ImageView) second.findViewById(R.id.order_goods_status);
        assertEquals(R.drawable.lottery_yes, shadowOf(won.getDrawable()).getCreatedFromResId());

        // Position 1 is the second order, whose article id 70 must arrive in the "article_id"
        // extra of the started activity.
        list.performItemClick(second, 1, 1);
        assertEquals("70", shadowOf(a).getNextStartedActivity().getStringExtra("article_id"));

        // With the refused fixtures the refresh request fails; the toast shows the server's
        // message, and the adapter still holds the 3 earlier orders, so a failed refresh does not
        // clear the list.
        serve("src/test/resources/server/mall/refused");
        ((PullToRefreshListView) a.findViewById(R.id.list_view)).setRefreshing(true);
        settle();
        // A refresh asks again from offset 0 instead of continuing after the rows already loaded.
        assertEquals("offset=0", server.takeRequests().get(0).fields.get(0));
        assertEquals("no file for /api/user/order_roll", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getCount());
    }
}
