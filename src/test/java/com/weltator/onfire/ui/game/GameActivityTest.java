/*
 * Tests the fantasy lineup screen with Robolectric, against a stub server fed from the game
 * resource directory and logged in as user 5. Tests reach GameActivity the way a person would:
 * open HomeActivity, tap the third tab, press start, then launch the intent that was captured.
 * Along the way they check the home panel's date and the extras handed over. The package-visible
 * helpers gamePanel and find walk the view tree. The private helpers page, pick and text work on
 * the pager fragments, which are matched by their "position" argument.
 */
package com.weltator.onfire.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.WeekNavigation;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.widget.TabView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GameActivityTest extends ServerTest {

    /**
     * Runs before every test, so each one starts with the game data served and user 5 signed in.
     */
    @Before
    public void data() {
        serve("src/test/resources/server/game");
        login("5", "球迷");
    }

    /** The fantasy tab's game panel, as a person finds it after opening the tab. */
    static GameView gamePanel(HomeActivity home) {
        TabView tabs = (TabView) home.findViewById(R.id.home_tab_view);
        ((ViewGroup) tabs.findViewById(R.id.custom_tabs)).getChildAt(2).performClick();
        // Lets the tab switch finish before tab page 2 is searched; without it the GameView may
        // not be there yet.
        settle();
        return find(tabs.getTabView(2), GameView.class);
    }

    /**
     * Depth-first search that returns the first view, the root included, which is an instance of
     * type, or null if the subtree has none. The instanceof test sits in the loop condition, so
     * leaf views end the loop at once.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Finds the pager fragment whose "position" argument equals position and returns its view,
     * failing the test when no fragment matches.
     */
    private static View page(GameActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("position") == position) return f.getView();
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * slot is 1-based: slot 1 taps layout_player1, slot 5 taps layout_player5. Tapping a slot
     * fills list_view with that slot's candidates, and the row's view is built fresh from the
     * adapter so the item click sees a real child.
     */
    private static void pick(View page, int slot, int row) {
        page.findViewById(new int[]{R.id.layout_player1, R.id.layout_player2, R.id.layout_player3,
                R.id.layout_player4, R.id.layout_player5}[slot - 1]).performClick();
        ListView list = (ListView) page.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Walks from the home panel into GameActivity: the panel shows 1 March, and the start button
     * hands over page 2 with a WeekNavigation whose nextWeek is 20170302.
     */
    private GameActivity startFromHome() {
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        GameView panel = gamePanel(home);
        assertEquals("03月01日 星期三", text(panel, R.id.tv_time));
        panel.findViewById(R.id.bt_start).performClick();
        settle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("page", 0));
        assertEquals("20170302", ((WeekNavigation) intent.getParcelableExtra("match_date")).nextWeek);
        // Drains the home screen's requests, so the first requests() check in a test sees only
        // what GameActivity sends.
        requests();
        return start(GameActivity.class, intent);
    }

    @Test
    public void picksFiveUnderTheDaysCapAndSaves() {
        GameActivity a = startFromHome();
        // The activity loads the players for both 0302 and 0301 and posts the user's lineup.
        // containsAll allows other requests too, in any order.
        assertTrue(requests().containsAll(Arrays.asList(
                "GET /api/match/teamsAndPlayersAtDate?p=nba&date=20170302&late=1&maxOnFire=1&login_type=3",
                "GET /api/match/teamsAndPlayersAtDate?p=nba&date=20170301&late=0&maxOnFire=0&login_type=3",
                "POST /api/user/lineup?p=nba&login_type=3")));
        assertEquals("阵容选择", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("03月02日 星期四", text(a.getWindow().getDecorView(), R.id.tv_time));
        View preview = page(a, 2);
        // Slot 1 holds Rose (15.0), slot 3 holds Durant (0.0), and slots 2, 4 and 5 show only
        // their empty position labels.
        assertEquals(Arrays.asList("Rose", "15.0", "分卫", "Durant", "0.0", "大前", "中锋"),
                texts((View) preview.findViewById(R.id.layout_player1).getParent()));
        assertEquals("还有45.0战力可用", text(preview, R.id.tv_pay));

        pick(preview, 2, 0);
        // 45.0 − 20.0 means the first slot 2 candidate costs 25.0.
        assertEquals("还有20.0战力可用", text(preview, R.id.tv_pay));
        preview.findViewById(R.id.btn_save).performClick();
        // A save with empty slots 4 and 5 is refused with a toast and sends nothing.
        assertEquals("请先选择球员", ShadowToast.getTextOfLatestToast());
        pick(preview, 4, 0);
        pick(preview, 5, 0);
        // The two picks for slots 4 and 5 together cost 20.0 − 0.5 = 19.5.
        assertEquals("还有0.500战力可用", text(preview, R.id.tv_pay));
        pick(preview, 1, 0);
        // Swapping slot 1 to Paul (21.0) moves from 0.5 left to 9.5 over, so Paul costs 0.5 + 9.5
        // = 10.0 more than the player he replaced. The label switches from the remaining amount to
        // the overrun.
        assertEquals("超出工资帽9.5", text(preview, R.id.tv_pay));
        assertEquals(Arrays.asList("Paul", "21.0"), texts(preview.findViewById(R.id.layout_player1)));
        pick(preview, 1, 1);
        // Row 1 costs the same as the player first in slot 1, so the remaining 0.500 comes back
        // and the lineup is legal again.
        assertEquals("还有0.500战力可用", text(preview, R.id.tv_pay));

        preview.findViewById(R.id.btn_save).performClick();
        settle();
        // takeRequests() on the stub server exposes the form body, so the save is checked field by
        // field: the date plus one player id per slot, in slot order.
        StubServer.Request save = server.takeRequests().get(0);
        assertEquals("/api/user/updateLineup", save.path);
        assertEquals(Arrays.asList("date_num=20170302", "playerid1=12", "playerid2=21", "playerid3=31",
                "playerid4=41", "playerid5=51"), save.fields);
        assertEquals("阵容已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingOnLastWeekShowsItsHeaderAndDisablesTheLeftArrow() {
        // Opens straight onto page 0, without the home screen.
        GameActivity a = start(GameActivity.class, intent(GameActivity.class).putExtra("page", 0));
        assertEquals("赛况", text(a.getWindow().getDecorView(), R.id.tv_title));
        // Page 0 is the first page, so the left arrow has nowhere to go and stays disabled.
        assertFalse(a.findViewById(R.id.iv_left).isEnabled());
    }

    @Test
    public void daysScoreIsTheWeightedBoxScoreAndTheBestIsTheTopOfEachPosition() {
        GameActivity a = startFromHome();
        // Stepping left from page 2 lands on page 1, titled today.
        a.findViewById(R.id.iv_left).performClick();
        settle();
        assertEquals("今日", text(a.getWindow().getDecorView(), R.id.tv_title));
        View today = page(a, 1);
        // Rose 10 + 2*1.2 + 4*1.5 + 1*2 - 1 = 19.4, Durant 30 + 9.6 + 6 + 2 + 4 - 4 = 47.6, Paul 42.0
        assertEquals(Arrays.asList("Rose", "19.4"), texts(today.findViewById(R.id.layout_player1)));
        assertEquals(Arrays.asList("Durant", "47.6"), texts(today.findViewById(R.id.layout_player3)));
        // The day's score is the lineup's sum: Rose 19.4 + Durant 47.6 = 67.0.
        assertEquals("67.0", text(today, R.id.tv_score));
        // The best possible score adds the top player at each position: Durant 47.6 + Paul 42.0 =
        // 89.6.
        assertEquals("89.6", text(today, R.id.tv_max_score));
        assertEquals("62.3%", text(today, R.id.tv_percent));

        ListView list = (ListView) today.findViewById(R.id.list_view);
        List<String> first = texts(list.getAdapter().getView(0, null, list));
        // Row 0 of the candidate list is rank 1: name, game result, day's score, then price
        // (Durant's 0.0 matches the preview).
        assertEquals(Arrays.asList("1", "Durant", "火箭98-101勇士", "47.6", "0.0"), first);
        today.findViewById(R.id.layout_player1).performClick();
        // Tapping slot 1 narrows the list to that slot's two candidates, with Paul first and the
        // position label set to point guard.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(Arrays.asList("1", "Paul", "火箭98-101勇士", "42.0", "21.0"),
                texts(list.getAdapter().getView(0, null, list)));
        assertEquals("控卫", text(today, R.id.tv_item1));
    }
}
