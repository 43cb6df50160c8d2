/*
 * Checks the gift ranking screen for a record id. The helper serves the stats folder, opens the
 * screen with the id in the "id" extra, and returns the inner ListView. The first page is fetched
 * with an empty offset. A full page of 12 rows makes scrolling to the end ask for offset 12, and a
 * shorter page stops further loading.
 */
package com.weltator.onfire.ui.ucloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;

public class SendGiftRankActivityTest extends ServerTest {

    private ListView rank(String id) {
        serve("src/test/resources/server/stats");
        SendGiftRankActivity activity = start(SendGiftRankActivity.class, intent(SendGiftRankActivity.class).putExtra("id", id));
        return ((PullToRefreshListView) activity.findViewById(R.id.some_user_publish_list_view)).getRefreshableView();
    }

    @Test
    public void showsTheGiversOfTheRoomInOrder() {
        ListView list = rank("r1");
        assertEquals(Arrays.asList("GET /api/q_live/ranking?recordid=r1&offset="), requests());
        // Texts in on-screen order: each row gives its rank, the giver's name and the amount.
        assertEquals(Arrays.asList("1", "土豪甲", "520", "2", "球迷乙", "99"), texts(list));
    }

    @Test
    public void aFullPageOfTwelveAsksForTheNextAndAShortPageEndsTheList() {
        ListView list = rank("r2");
        assertEquals(Arrays.asList("GET /api/q_live/ranking?recordid=r2&offset="), requests());
        // Selecting the last position scrolls to the end, and that is what triggers the next-page
        // request.
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(Arrays.asList("GET /api/q_live/ranking?recordid=r2&offset=12"), requests());
        list.setSelection(list.getCount() - 1);
        settle();
        assertTrue(texts(list).containsAll(Arrays.asList("13", "u13")));
        // 12 rows from the first page plus 1 from the short second page gives 13 data rows between
        // the headers and footers.
        assertEquals(list.getHeaderViewsCount() + 13 + list.getFooterViewsCount(), list.getCount());
        // An empty log after the second scroll shows that the short page ended paging.
        assertEquals(Arrays.asList(), requests());
    }
}
