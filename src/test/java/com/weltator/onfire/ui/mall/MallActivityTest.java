/*
 * Loads the mall's prize list and checks the rendered rows and what tapping one opens.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MallActivityTest extends ServerTest {

    @Test
    @Config(qualifiers = "h1000dp")
    public void sectionsOfPrizesWithTheirStatusOpenTheProduct() {
        serve("src/test/resources/server/mall");
        MallActivity a = start(MallActivity.class, intent(MallActivity.class));
        // The list and the score are fetched with p=small, not with the p=mall the product pages
        // use.
        assertTrue(requests().containsAll(Arrays.asList("GET /api/products/index?p=small", "GET /api/score/current?p=small")));
        assertEquals("1250", ((TextView) a.findViewById(R.id.tv_mall_total_score)).getText().toString());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle_view_mall);
        assertEquals(6, list.getAdapter().getItemCount());
        // Section header rows hold one text, and prize rows hold name, price in points, number of
        // players and status. The two lists of prizes are split by a second header.
        String[][] rows = {{"积分抽奖"}, {"签名篮球", "200积分", "12人参与", "未开始"}, {"球队围巾", "50积分", "40人参与", "进行中"},
                {"往期"}, {"球星卡", "30积分", "96人参与", "已开奖"}, {"护腕", "20积分", "8人参与", "已结束"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(Arrays.asList(rows[i]), texts(list.findViewHolderForAdapterPosition(i).itemView));
        }

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent product = shadowOf(a).getNextStartedActivity();
        // Row 2 is the scarf; its id 89 is passed both as article_id and as goods_id in the page
        // URI.
        assertEquals("89", product.getStringExtra("article_id"));
        assertEquals("89", product.getData().getQueryParameter("goods_id"));
    }
}
