/*
 * Follows the recharge screen, opened through NewGameRechargeActivityTest.openFromHome, to its two
 * history screens. One is the diamond log with the current balance, and the other is the lineup
 * history, which loads pages of ten. openLineupHistory reaches the lineup history the same way,
 * after dropping the requests made on the way there.
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.NewGameViewTest.DATA;
import static com.weltator.onfire.ui.game.NewGameViewTest.calls;
import static com.weltator.onfire.ui.game.NewGameViewTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class DiamondHistoryActivityTest extends ServerTest {

    static LineupHistoryActivity openLineupHistory() {
        NewGameRechargeActivity recharge = NewGameRechargeActivityTest.openFromHome();
        recharge.findViewById(R.id.new_game_jinbi_detail).performClick();
        // Requests made while opening are dropped, so the caller starts from an empty list.
        requests();
        return start(LineupHistoryActivity.class, shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void rechargeScreenOpensTheDiamondLogAndTheLineupHistory() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameRechargeActivity recharge = NewGameRechargeActivityTest.openFromHome();
        recharge.findViewById(R.id.new_game_recharge_detail).performClick();
        // The result is dropped, so only the diamond screen's own calls are compared.
        calls();
        DiamondHistoryActivity diamonds = start(DiamondHistoryActivity.class, shadowOf(recharge).getNextStartedActivity());
        // The two calls are compared as a set, so the order in which the balance and the log are
        // fetched does not matter.
        assertEquals(new HashSet<>(Arrays.asList("GET /api/score/current", "POST /api/diamond/log [len=12]")),
                new HashSet<>(calls()));
        assertTrue(texts(diamonds.getWindow().getDecorView()).containsAll(Arrays.asList("当前余额", "35")));
        // Rows are joined with bars and every time is masked as hh:mm, so only the date, the label
        // and the signed amount are checked.
        assertEquals("充值|2017-03-05 hh:mm|+60|房间报名|2017-03-04 hh:mm|-10", String.join("|",
                rows((ListView) diamonds.findViewById(R.id.list_score_history))).replaceAll("\\d\\d:\\d\\d", "hh:mm"));

        recharge.findViewById(R.id.new_game_jinbi_detail).performClick();
        LineupHistoryActivity lineups = start(LineupHistoryActivity.class, shadowOf(recharge).getNextStartedActivity());
        // The first page asks with an empty offset and a length of 10.
        assertEquals(Arrays.asList("GET /api/lineup/roll?p=fantasy&offset=&len=10&login_type=3"), requests());
        ListView list = ((PullToRefreshListView) lineups.findViewById(R.id.lineup_history_listview)).getRefreshableView();
        // Rows are read after the list's header views, so first is the index of the first history
        // row.
        int first = list.getHeaderViewsCount();
        assertTrue(texts(list.getAdapter().getView(first, null, list)).containsAll(Arrays.asList("98.0", "比赛还未结束",
                "周末篮球群")));
        assertTrue(texts(list.getAdapter().getView(first + 1, null, list)).containsAll(Arrays.asList("99.0", "获得10金币",
                "房间1")));
    }

    @Test
    public void lineupHistoryPagesByTenFromTheNextOffsetUntilAShortPage() {
        serve(DATA);
        login("9002", "赵磊");
        LineupHistoryActivity lineups = openLineupHistory();
        requests();
        ListView list = ((PullToRefreshListView) lineups.findViewById(R.id.lineup_history_listview)).getRefreshableView();
        // Building every row and then settling is expected to request the next page, at offset 10,
        // exactly once.
        rows(list);
        settle();
        assertEquals(Arrays.asList("GET /api/lineup/roll?p=fantasy&offset=10&len=10&login_type=3"), requests());
        assertTrue(rows(list).contains("房间11"));
        // Once the second page, which holds room 11, is in and its rows are built again, settling
        // must send no further request.
        settle();
        assertEquals(Arrays.asList(), requests());
    }
}
