/*
 * Checks the random battle screens against stubbed data: reaching the screen from the fantasy tab,
 * filling a slot of my lineup through the player picker, saving, and moving to the previous day.
 * It also checks the record screen's category table. The lineup screen starts the picker for a
 * result with request code 121 and the ids already in the lineup. The test starts the picker
 * itself from that intent, then hands the picker's result back with receiveResult, since the two
 * screens are started separately here.
 */
package com.weltator.onfire.ui.game.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.widget.TabView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RandomBattleActivityTest extends ServerTest {

    @Test
    public void theFantasyHomeOpensIt() {
        serve("stubs/sample");
        login("5", "球迷");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        TabView tabs = (TabView) home.findViewById(R.id.home_tab_view);
        ((ViewGroup) tabs.findViewById(R.id.custom_tabs)).getChildAt(2).performClick();
        settle();
        // team_pk sits in the same fantasy tab as the rooms and leads to the random battle.
        tabs.getTabView(2).findViewById(R.id.team_pk).performClick();
        assertEquals(RandomBattleActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksAPlayerForAnEmptySlotOfMyLineupAndSavesIt() {
        serve("src/test/resources/server/random");
        RandomBattleActivity a = start(RandomBattleActivity.class, intent(RandomBattleActivity.class));
        // Opening asks for the match dates and then posts for the position data, in that order.
        assertEquals(Arrays.asList("GET /api/match/dates?p=fantasy&channel=1", "POST /api/random/position?p=fantasy"),
                requests());
        ViewGroup mine = (ViewGroup) a.findViewById(R.id.my_lineup_container);
        // The texts read a heading, a position name and the players already in the lineup.
        assertEquals(Arrays.asList("我的阵容", "小前锋", "球员1", "球员2"), texts(mine));
        assertTrue(texts(a.findViewById(R.id.random_battle_other_team_container)).containsAll(
                Arrays.asList("对手战队", "对手")));
        assertEquals("保存", ((TextView) a.findViewById(R.id.random_battle_save_lineup_or_score)).getText());

        mine.getChildAt(2).performClick();
        // The slot click starts the picker for a result, which is why it is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult pickPlayer = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(121, pickPlayer.requestCode);
        assertEquals("3", pickPlayer.intent.getStringExtra("position"));
        // ids carries the players already chosen, 31 here; the picker refuses a row already
        // chosen, as row 0 shows below.
        assertEquals("31", pickPlayer.intent.getStringExtra("ids"));
        assertEquals("20170301", pickPlayer.intent.getStringExtra("dateNum"));

        RandomBattlePlayersActivity players = start(RandomBattlePlayersActivity.class, pickPlayer.intent);
        // The picker fetches its players for the channel and date passed in.
        assertEquals(Arrays.asList("GET /api/random/players?p=fantasy&channel=1&date_num=20170301"), requests());
        ListView list = ((PullToRefreshListView) players.findViewById(R.id.choice_player_publish_list_view))
                .getRefreshableView();
        assertEquals(2, list.getAdapter().getCount());
        PKActivityTest.click(list, 0);
        // Row 0 is refused with a toast, and the picker stays open.
        assertEquals("该球员已经选中", ShadowToast.getTextOfLatestToast());
        PKActivityTest.click(list, 1);
        // Row 1 is accepted: the picker finishes with RESULT_OK and the chosen id 32.
        assertTrue(players.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(players).getResultCode());
        Intent chosen = shadowOf(players).getResultIntent();
        assertEquals("32", chosen.getStringExtra("id"));

        // The result is delivered with the original request intent, so the lineup screen receives
        // it under request code 121.
        shadowOf(a).receiveResult(pickPlayer.intent, Activity.RESULT_OK, chosen);
        a.findViewById(R.id.random_battle_save_lineup_or_score).performClick();
        settle();
        List<StubServer.Request> save = server.takeRequests();
        assertEquals("/api/random/create_pos", save.get(0).path);
        // Saving posts the existing 31 and the new 32 joined by a comma, with the lineup id 88;
        // the field order is part of the check.
        assertEquals(Arrays.asList("playerids=31,32", "id=88"), save.get(0).fields);
        assertEquals("创建阵容成功", ShadowToast.getTextOfLatestToast());
        // A second call follows the save, carrying the channel and the current date.
        assertEquals(Arrays.asList("channel=1", "date_num=20170301"), save.get(1).fields);

        a.findViewById(R.id.random_battle_last_day).performClick();
        settle();
        // The previous-day button moves date_num from 20170301 to 20170228 in the first call it
        // makes.
        assertEquals(Arrays.asList("channel=1", "date_num=20170228"), server.takeRequests().get(0).fields);
    }

    @Test
    public void recordCountsElevenCategoriesWithFewerTurnoversWinning() {
        serve("src/test/resources/server/random");
        RandomBattleRecordActivity a = start(RandomBattleRecordActivity.class,
                intent(RandomBattleRecordActivity.class).putExtra("id", "88"));
        assertEquals(Arrays.asList("GET /api/random/score?p=fantasy&posid=88"), requests());
        // The score counts categories won by each side, 5-4 for lineup 88.
        assertEquals("5-4", ((TextView) a.findViewById(R.id.score_txt)).getText());
        List<String> table = texts(a.findViewById(R.id.score_statistics_container));
        // The table is read in groups of three: one side's value, the label, the other side's
        // value; 11/20 gives the FG% 0.550, and 9/18 gives 0.500.
        assertEquals(Arrays.asList("11/20", "FGM/A", "9/18", "0.550", "FG%", "0.500"), table.subList(0, 6));
        // subList(33, 39) covers the twelfth and thirteenth groups; with 4 and 2 turnovers the A/T
        // values are 1.250 and 2.500.
        assertEquals(Arrays.asList("4", "TOV", "2", "1.250", "A/T", "2.500"), table.subList(33, 39));
        // The my-team player table stays empty until its menu is clicked.
        assertTrue(texts(a.findViewById(R.id.my_team_statistics_container)).isEmpty());
        a.findViewById(R.id.my_team_data_menu).performClick();
        assertTrue(texts(a.findViewById(R.id.my_team_statistics_container)).contains("Durant"));

        // A second record, id 2, shows how ratios that cannot be taken are written.
        a = start(RandomBattleRecordActivity.class, intent(RandomBattleRecordActivity.class).putExtra("id", "2"));
        assertEquals("3-1", ((TextView) a.findViewById(R.id.score_txt)).getText());
        table = texts(a.findViewById(R.id.score_statistics_container));
        // A missing ratio is shown as "-", here for one side's FG% and for both sides' FT%.
        assertEquals(Arrays.asList("-", "FG%", "0.500"), table.subList(3, 6));
        assertEquals(Arrays.asList("-", "FT%", "-"), table.subList(9, 12));
        // With 0 turnovers the A/T ratio is "-" in place of a division by zero, while 1 turnover
        // gives 0.000.
        assertEquals(Arrays.asList("0", "TOV", "1", "-", "A/T", "0.000"), table.subList(33, 39));
    }
}
