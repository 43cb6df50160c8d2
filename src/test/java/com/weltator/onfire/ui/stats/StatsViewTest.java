/*
 * Drives the stats tab of the home screen against the canned answers in the stats folder and
 * checks two things: the HTTP calls it logs and the texts it shows. Each test enters through
 * openStatsTab. It then works the tab through the filter popup (pick), the team column header or
 * the CBA switch, and compares the request log with the visible strings. Data and config paths end
 * in a "?v=" value that no test pins, so called matches calls by prefix rather than by equality.
 */
package com.weltator.onfire.ui.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.webview.StatWebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

public class StatsViewTest extends ServerTest {

    /**
     * Returns the home screen already on the stats tab. serve runs before start, so the tab's
     * first config and data fetches are answered from the stats folder.
     */
    private HomeActivity openStatsTab() {
        serve("src/test/resources/server/stats");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.custom_tabs)).getChildAt(3).performClick();
        settle();
        return home;
    }

    /**
     * Settles first so the popup opened by the caller exists. It then clicks each id in the given
     * order, settling after every click, and requires the popup to have closed once the last id is
     * clicked.
     */
    private static void pick(int... ids) {
        settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        for (int id : ids) {
            menu.getContentView().findViewById(id).performClick();
            settle();
            }
        assertFalse(menu.isShowing());
    }

    /**
     * True as soon as any logged call starts with prefix. An empty log gives false.
     */
    private static boolean called(List<String> calls, String prefix) {
        return calls.stream().anyMatch(c -> c.startsWith(prefix));
    }

    @Test
    public void filterMenuSwitchesToPlayerGroupAndRowOpensThePlayer() {
        HomeActivity home = openStatsTab();
        List<String> calls = requests();
        assertTrue(called(calls, "GET /stats/v1/config/TBC.json?v="));
        assertTrue(called(calls, "GET /stats/v1/data/tbc_pts.json?v="));
        View nba = home.findViewById(R.id.stats_nba_container);
        // containsAll ignores order and extra texts, so only these labels and values have to
        // appear somewhere in the NBA container.
        assertTrue(texts(nba).containsAll(Arrays.asList("得分", "场均得分", "失分", "1", "勇士 - 西部第2", "121.4", "112.0")));

        home.findViewById(R.id.menu_right).performClick();
        // Switches to the player group and then picks a sort. The expected result is two per-stat
        // data files and a new page title.
        pick(R.id.tv_pbc, R.id.tv_stats_sort_zzhw);
        calls = requests();
        assertTrue(called(calls, "GET /stats/v1/config/PBC.json?v="));
        assertTrue(called(calls, "GET /stats/v1/data/pbc_pts_1.json?v="));
        assertTrue(called(calls, "GET /stats/v1/data/pbc_reb_1.json?v="));
        // This prefix has no "?v=", so any fresh fetch of the team points file fails the check,
        // whatever its query.
        assertFalse(called(calls, "GET /stats/v1/data/tbc_pts.json"));
        assertTrue(texts(nba).containsAll(Arrays.asList("得分", "篮板", "后卫篮板", "库里", "勇士", "7.1")));
        assertFalse(texts(nba).contains("勇士 - 西部第2"));
        assertEquals("球员-常规数据", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());

        StickyListHeadersListView list = (StickyListHeadersListView) nba.findViewById(R.id.list_stats);
        // Clicks position 1 of the underlying ListView. The expected result is the player web
        // page, with the page address in the "url" extra.
        list.getWrappedList().performItemClick(null, 1, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StatWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://nba.sportsapp.example/player/201939?__from=app", next.getStringExtra("url"));
    }

    @Test
    public void headerSortReversesRanksAndCbaPlayersUseTheirOwnFeed() {
        HomeActivity home = openStatsTab();
        View nba = home.findViewById(R.id.stats_nba_container);
        List<String> teams = Arrays.asList("勇士 - 西部第2", "凯尔特人", "湖人", "活塞");
        // The first header tap reverses the four team rows, and the top rank then reads 4 in
        // userMenuText. A second tap restores the order, and the top rank is drawn in colorRed.
        nba.findViewById(R.id.team_header_sort).performClick();
        settle();
        List<String> reversed = new ArrayList<>(teams);
        java.util.Collections.reverse(reversed);
        // shown keeps these four names in the order they sit on screen, so comparing with the
        // reversed list checks the order itself.
        assertEquals(reversed, shown(nba, teams));
        TextView first = (TextView) nba.findViewById(R.id.tv_team_index);
        assertEquals("4", first.getText().toString());
        assertEquals(home.getResources().getColor(R.color.userMenuText), first.getCurrentTextColor());
        nba.findViewById(R.id.team_header_sort).performClick();
        settle();
        assertEquals(teams, shown(nba, teams));
        assertEquals(home.getResources().getColor(R.color.colorRed),
                ((TextView) nba.findViewById(R.id.tv_team_index)).getCurrentTextColor());

        home.findViewById(R.id.stats_cba).performClick();
        settle();
        // Drains the calls made so far, so the next requests() holds only what the CBA filter pick
        // fetches.
        requests();
        home.findViewById(R.id.menu_right).performClick();
        // Only one id is passed here, so the popup must close after this single pick.
        pick(R.id.tv_tdc);
        List<String> calls = requests();
        // CBA player data comes from the /stats/cba/v1 paths and not from the /stats/v1 paths the
        // NBA side uses.
        assertTrue(called(calls, "GET /stats/cba/v1/config/PBC.json?v="));
        assertTrue(called(calls, "GET /stats/cba/v1/data/pbc_pts.json?v="));
        assertTrue(texts(home.findViewById(R.id.stats_cba_container)).containsAll(Arrays.asList("易建联", "广东", "31.2")));
    }

    @Test
    public void leaderboardRowsSitUnderTheirOwnSectionHeader() {
        HomeActivity home = openStatsTab();
        home.findViewById(R.id.stats_cba).performClick();
        settle();
        // The sticky list wraps a plain ListView. Its children are WrapperViews that carry an
        // optional section header alongside the row itself.
        ListView list = ((StickyListHeadersListView) home.findViewById(R.id.stats_cba_container)
                .findViewById(R.id.list_stats)).getWrappedList();
        List<String> headed = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            WrapperView row = (WrapperView) list.getChildAt(i);
            // Only rows with a visible header are counted. These should be the first row under
            // each section.
            if (row.hasHeader() && row.getHeader().getVisibility() == View.VISIBLE) {
                // Pairs the header's first text with the row's second text, for example the north
                // section heading with the team "广东".
                headed.add(texts(row.getHeader()).get(0) + " " + texts(row.getItem()).get(1));
            }
        }
        assertEquals(Arrays.asList("北区得分 广东", "南区得分 浙江"), headed);
    }

    /**
     * Copies all texts of the view and keeps only those in names. View order and duplicates
     * survive, so ["湖人", "x", "勇士 - 西部第2"] with the four teams gives ["湖人", "勇士 - 西部第2"].
     */
    private static List<String> shown(View view, List<String> names) {
        List<String> out = new ArrayList<>(texts(view));
        out.retainAll(names);
        return out;
    }
}
