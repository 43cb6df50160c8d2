/*
 * Opens the rank screen from the game panel of the home screen and checks its day, week and month
 * pages, built from stubbed game data for a logged-in user. The game panel passes the date as the
 * date_num extra, and the rank screen asks for all three rank types for that date when it opens.
 * page finds a page by the position argument of its fragment. The share button, menu_right,
 * follows the selected tab and is turned off for the month page, whose rank is not yet published.
 */
package com.weltator.onfire.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class RankActivityTest extends ServerTest {

    @Before
    public void data() {
        // Each test gets the same data and login, so both start on the same date and user.
        serve("src/test/resources/server/game");
        login("5", "球迷");
    }

    private RankActivity startFromGamePanel() {
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        // GameActivityTest.gamePanel finds the game panel on the home screen.
        GameActivityTest.gamePanel(home).findViewById(R.id.layout_ranks).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("20170301", intent.getStringExtra("date_num"));
        // Drops the home screen's calls so each test sees only the rank screen's.
        requests();
        // The captured intent is started by hand, carrying date_num 20170301 into the rank screen.
        return start(RankActivity.class, intent);
    }

    private static View page(RankActivity a, int position) {
        // The fragment manager's list need not follow page order, so each page is found by the
        // position argument it was created with; no match fails the test naming the position asked
        // for.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("position") == position) return f.getView();
        }
        throw new AssertionError("no page " + position);
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.tv_rank)).getText().toString();
    }

    @Test
    public void opensOnTheDayRankWithMeAndTheTopPlayers() {
        RankActivity a = startFromGamePanel();
        // One request per rank type is sent on opening, all for the same date.
        assertTrue(requests().containsAll(Arrays.asList(
                "GET /api/game_rank?p=nba&date_num=20170301&type=1&login_type=3",
                "GET /api/game_rank?p=nba&date_num=20170301&type=2&login_type=3",
                "GET /api/game_rank?p=nba&date_num=20170301&type=3&login_type=3")));
        View day = page(a, 0);
        // The date_num 20170301 is shown as 2017-03-01 in the day title.
        assertEquals("日榜(2017-03-01)", title(day));
        assertEquals(Arrays.asList("球迷", "第12名 88.5分"), Arrays.asList(
                ((TextView) day.findViewById(R.id.tv_my_name)).getText().toString(),
                ((TextView) day.findViewById(R.id.tv_my_score)).getText().toString()));
        ListView list = (ListView) day.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // A list row reads rank, name and score.
        assertEquals(Arrays.asList("1", "老王", "120.5"), texts(list.getAdapter().getView(0, null, list)));
        assertTrue(a.findViewById(R.id.tv_day).isSelected());
        assertTrue(a.findViewById(R.id.menu_right).isEnabled());
    }

    @Test
    public void weekAndMonthTitlesSpanTheirDatesAndAnUnpublishedRankCannotBeShared() {
        RankActivity a = startFromGamePanel();
        // 2017-03-01 is a Wednesday, and the week title spans Monday 02-27 to Sunday 03-05 around
        // it.
        assertEquals("周榜(02-27至03-05)", title(page(a, 1)));
        // The month title says the rank is not yet published, in place of a date range.
        assertEquals("月榜(暂未公布)", title(page(a, 2)));
        a.findViewById(R.id.tv_month).performClick();
        // settle lets the page change finish before the tab and button state are read.
        settle();
        assertTrue(a.findViewById(R.id.tv_month).isSelected());
        // Choosing the unpublished month disables sharing, and going back to the published week
        // enables it again.
        assertFalse(a.findViewById(R.id.menu_right).isEnabled());
        a.findViewById(R.id.tv_week).performClick();
        settle();
        assertTrue(a.findViewById(R.id.menu_right).isEnabled());
    }
}
