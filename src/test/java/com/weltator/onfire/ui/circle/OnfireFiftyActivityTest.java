/*
 * Checks the contributors ranking screen. A successful load lists each user's name and score, a
 * row opens that user's page, and the close text finishes the screen. A failed load shows only the
 * load-more row, and tapping it repeats the same ranking request.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.weltator.onfire.R;

import java.util.Arrays;

import org.junit.Test;

public class OnfireFiftyActivityTest extends CircleTest {

    @Test
    public void ranksTheTopContributorsAndOpensThem() {
        serve(DATA);
        OnfireFiftyActivity page = start(OnfireFiftyActivity.class, intent(OnfireFiftyActivity.class));
        assertEquals(Arrays.asList("GET /api/of_rank/index?p=pc"), calls());
        ListView list = (ListView) page.findViewById(R.id.onfire_fifty_list_view);
        assertEquals(Arrays.asList("紫金老球迷", "980", "新球迷", "120"), texts(list));
        // Position 1 is expected to open user u2003 at tab 0.
        clickRow(list, 1);
        assertEquals("SomeUserActivity Bundle[{userId=u2003, tab=0}]", opened());
        tap(page, R.id.close_text);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsAgain() {
        // Serving DATA + "/none" makes the ranking load come back empty-handed, leaving just the
        // retry row; serving DATA again before the tap lets the retry fill the list.
        serve(DATA + "/none");
        OnfireFiftyActivity page = start(OnfireFiftyActivity.class, intent(OnfireFiftyActivity.class));
        ListView list = (ListView) page.findViewById(R.id.onfire_fifty_list_view);
        assertEquals(Arrays.asList("点击加载更多"), texts(list));
        serve(DATA);
        tap(page, R.id.load_more_content);
        assertEquals(Arrays.asList("GET /api/of_rank/index?p=pc"), calls());
        assertEquals(Arrays.asList("紫金老球迷", "980", "新球迷", "120"),
                texts((ListView) page.findViewById(R.id.onfire_fifty_list_view)));
    }
}
