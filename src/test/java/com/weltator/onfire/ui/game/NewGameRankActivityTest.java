/*
 * Tests NewGameRankActivity, which loads a room's week and month ranks for one date and shows them
 * in two lists. The first test compares both lists and the switch between them, with the two
 * requests checked as a set because their order is not fixed. The second test starts with data
 * from the game directory, then serves DATA and taps the load-more footer, so the rows can only
 * come from that retry.
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.NewGameViewTest.DATA;
import static com.weltator.onfire.ui.game.NewGameViewTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class NewGameRankActivityTest extends ServerTest {

    @Test
    public void showsTheWeekRankWithTheUserFirstAndSwitchesToTheMonth() {
        serve(DATA);
        NewGameRankActivity activity = start(NewGameRankActivity.class, intent(NewGameRankActivity.class)
                .putExtra("roomId", "101").putExtra("dateNum", "20170305"));
        assertEquals(new HashSet<>(Arrays.asList("GET /api/lineup/week_rank?p=fantasy&date_num=20170305&roomid=101",
                "GET /api/lineup/month_rank?p=fantasy&date_num=20170305&roomid=101")), new HashSet<>(requests()));
        ListView week = (ListView) activity.findViewById(R.id.new_game_week_rank_listview);
        ListView month = (ListView) activity.findViewById(R.id.new_game_month_rank_listview);
        // The user's own line comes first: the week shows the not-entered label, the month a
        // total. Ranked lines follow, and a "-" marks a user with no score.
        assertEquals(Arrays.asList("赵磊", "未参赛", "1", "林峰", "512.3", "2", "路人", "-"), rows(week));

        activity.findViewById(R.id.month_rank_bt).performClick();
        assertEquals(View.GONE, week.getVisibility());
        // Switching to the month hides the week list; the month list was filled by the request
        // made at start.
        assertEquals(Arrays.asList("赵磊", "1600.0", "1", "林峰", "2100.5"), rows(month));
        // Position 1 is the first ranked line, just after the user's own, so it opens the profile
        // of 9001.
        month.performItemClick(null, 1, 1);
        assertEquals("9001", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void aRankThatFailedToLoadLoadsAgainWhenItsFooterIsTapped() {
        serve("src/test/resources/server/game");
        NewGameRankActivity activity = start(NewGameRankActivity.class, intent(NewGameRankActivity.class)
                .putExtra("roomId", "101").putExtra("dateNum", "20170305"));
        ListView week = (ListView) activity.findViewById(R.id.new_game_week_rank_listview);
        // The server's data changes only after the first load, so the later check can pass only by
        // way of the footer.
        serve(DATA);
        // The footer is the adapter's last item; its load_more_content view starts the reload.
        week.getAdapter().getView(week.getAdapter().getCount() - 1, null, week)
                .findViewById(R.id.load_more_content).performClick();
        settle();
        assertEquals(Arrays.asList("赵磊", "未参赛", "1", "林峰", "512.3", "2", "路人", "-"), rows(week));
    }
}
