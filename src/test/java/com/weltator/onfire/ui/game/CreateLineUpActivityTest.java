/*
 * Tests the fantasy lineup builder against the lineup stub resources. The screen loads its player
 * list using the extras that lineupIntent puts. The user fills numbered slots by clicking a slot
 * and then a list row, and the cap label shows how much of the salary cap is left or how far it is
 * exceeded. Saving checks that every slot is filled and that the total fits the cap. An auto pick
 * instead sends the players to the server and fills the slots from its answer. Other tests cover
 * sorting, team filtering, a one-player mode and the player info dialog.
 */
package com.weltator.onfire.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lecho.lib.hellocharts.view.LineChartView;
import stubserver.StubServer;

public class CreateLineUpActivityTest extends ServerTest {

    /**
     * Runs before each test, so every test starts with the lineup data unless it serves another
     * folder.
     */
    @Before
    public void data() {
        serve("src/test/resources/server/lineup");
    }

    static Intent lineupIntent(Class<?> screen, String playerCount) {
        // as IntentRouter.openCreateLineUp / openRealTimeLineUp put them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("playerCount", playerCount);
        intent.putExtra("channel", "1");
        intent.putExtra("date_num", "20170301");
        intent.putExtra("roomId", "101");
        intent.putExtra("concurrency", "1");
        return intent;
    }

    static List<String> rows(ListView list) {
        // Each row is built fresh from the adapter with no view to reuse, so rows off screen are
        // read too. Each row's texts are joined with single spaces.
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.join(" ", texts(list.getAdapter().getView(i, null, list)));
        }
        return Arrays.asList(out);
    }

    static void pick(CreateLineUpActivity a, int slot, int row) {
        // Clicking a slot selects it first. The row click that follows then assigns that row's
        // player to the slot, or is refused.
        a.findViewById(slotId(slot)).performClick();
        ListView list = (ListView) a.findViewById(R.id.create_lineup_listview);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    static int slotId(int slot) {
        // Slots are numbered from 1, so slot 1 maps to index 0. A slot below 1 or above 8 throws
        // ArrayIndexOutOfBoundsException.
        return new int[]{R.id.layout_player1, R.id.layout_player2, R.id.layout_player3, R.id.layout_player4,
                R.id.layout_player5, R.id.layout_player6, R.id.layout_player7, R.id.layout_player8}[slot - 1];
    }

    static String slot(CreateLineUpActivity a, int slot) {
        return String.join(" ", texts(a.findViewById(slotId(slot))));
    }

    private String cap(CreateLineUpActivity a) {
        // The label carries its own prefix, remaining or exceeded, as well as the amount.
        return ((TextView) a.findViewById(R.id.create_lineup_max_onfire)).getText().toString();
    }

    @Test
    public void buildsFiveManLineupUnderTheCapAndSavesIt() {
        CreateLineUpActivity a = start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "2"));
        assertEquals(Arrays.asList("GET /api/match/players?p=fantasy&date_num=20170301&channel=1&player_count=2"
                + "&roomid=101&is_create=1&concurrency=1"), requests());
        assertEquals("工资帽: 100.00", cap(a));
        ListView list = (ListView) a.findViewById(R.id.create_lineup_listview);
        // With player count 2, the first list shows two rows, each with a name, a match and two
        // numbers.
        assertEquals(Arrays.asList("Rose 火箭 vs 勇士 10.0 30.0", "Paul 勇士 vs 火箭 26.0 20.0"), rows(list));

        // Slots 2 to 4 each take row 0 without a refusal, and the five distinct ids saved below
        // show that the list offers different players for different slots.
        pick(a, 1, 1);
        pick(a, 2, 0);
        pick(a, 3, 0);
        pick(a, 4, 0);
        // The four picks cost 78 of the 100 cap, which leaves 22.00. Saving now is refused with a
        // toast because slot 5 is still empty.
        assertEquals("剩余工资帽: 22.00", cap(a));
        a.findViewById(R.id.create_lineup_save_player).performClick();
        assertEquals("每个球员选项都必须选择", ShadowToast.getTextOfLatestToast());
        pick(a, 5, 0);
        assertEquals("Howard 22.0", slot(a, 5));
        // Howard's 22.0 uses the remaining 22.00 exactly, and a total equal to the cap is
        // accepted.
        assertEquals("剩余工资帽: 0.00", cap(a));

        a.findViewById(R.id.create_lineup_save_player).performClick();
        settle();
        StubServer.Request save = server.takeRequests().get(0);
        assertEquals("/api/match/create_lineup", save.path);
        // The five ids go into one comma-separated field, and the request must hold exactly these
        // four fields in this order.
        assertEquals(Arrays.asList("roomid=101", "playerids=11,21,31,41,51", "date_num=20170301", "concurrency=1"),
                save.fields);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // A successful save shows the success toast and finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void capBlocksSaveAndOverlappingSlotsRefuseTheSamePlayer() {
        CreateLineUpActivity a = start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "3"));
        View save = a.findViewById(R.id.create_lineup_save_player);
        pick(a, 1, 0);
        pick(a, 2, 0);
        pick(a, 3, 0);
        pick(a, 4, 0);
        pick(a, 5, 0);
        // Row 0 in all five slots totals 110, which is 10.00 over the cap, and the save button
        // stays disabled while the total is over.
        assertEquals("超出工资帽: 10.00", cap(a));
        assertFalse(save.isEnabled());
        // Replacing slot 1's 30.0 player with Paul at 20.0 brings the total to 110 - 30 + 20 =
        // 100, which enables saving again.
        pick(a, 1, 1);
        assertEquals("Paul 20.0", slot(a, 1));
        assertEquals("剩余工资帽: 0.00", cap(a));
        assertTrue(save.isEnabled());

        // Slot 6 adds Rose at 30.0, so the total rises to 130, which is 30.00 over the cap.
        pick(a, 6, 0);
        assertEquals("Rose 30.0", slot(a, 6));
        // Slots 8 and 7 offer players that are already placed in other slots. Each such pick shows
        // the already-selected toast and leaves the slot with its empty label.
        pick(a, 8, 2);
        assertEquals("该球员已选中", ShadowToast.getTextOfLatestToast());
        assertEquals("任意", slot(a, 8));
        pick(a, 7, 0);
        assertEquals("该球员已选中", ShadowToast.getTextOfLatestToast());
        assertEquals("前场", slot(a, 7));
        // The refused picks add nothing, so the total stays 30.00 over the cap.
        assertEquals("超出工资帽: 30.00", cap(a));
        assertFalse(save.isEnabled());
    }

    @Test
    public void autoPickSendsOnlyHealthyPlayersAndTheTipShowsOnce() {
        CreateLineUpActivity a = start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "2"));
        // On a first start the screen shows a tip dialog, and the test presses its enter button
        // before going on.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.black_user_enter).performClick();
        // The player list request is dropped, so that index 0 below is the auto-pick request.
        requests();

        a.findViewById(R.id.choice_player_auto).performClick();
        settle();
        StubServer.Request auto = server.takeRequests().get(0);
        assertEquals("/api/match/auto_create_lineup", auto.path);
        // Field 2 holds the players as JSON, each with an id, a position and an onfire value. The
        // five values add up to 20 + 18 + 25 + 15 + 22 = 100, the whole cap.
        assertEquals("allPlayers={\"players\":[{\"playerid\":\"11\",\"pos\":\"1\",\"onfire\":\"20.0\"},"
                + "{\"playerid\":\"21\",\"pos\":\"2\",\"onfire\":\"18.0\"},{\"playerid\":\"31\",\"pos\":\"3\",\"onfire\":\"25.0\"},"
                + "{\"playerid\":\"41\",\"pos\":\"4\",\"onfire\":\"15.0\"},{\"playerid\":\"51\",\"pos\":\"5\",\"onfire\":\"22.0\"}]}",
                auto.fields.get(2));
        // The screen fills the slots from the answer, putting Paul 20.0 in slot 1 and Howard 22.0
        // in slot 5, with 0.00 left.
        assertEquals("Paul 20.0", slot(a, 1));
        assertEquals("Howard 22.0", slot(a, 5));
        assertEquals("剩余工资帽: 0.00", cap(a));

        // A second start in the same test must not show the tip again, so the record that it was
        // shown outlives the first screen.
        start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sortsByRecentFormFiltersByTeamAndOneManModeListsEveryone() {
        CreateLineUpActivity a = start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "1"));
        ListView list = (ListView) a.findViewById(R.id.create_lineup_listview);
        // Player count 1 lists six players in one list, in the default order.
        assertEquals(Arrays.asList("Rose", "Durant", "Howard", "Paul", "Klay", "Green"), names(list));
        // The recent-form button reorders the same six players.
        a.findViewById(R.id.create_lineup_late).performClick();
        assertEquals(Arrays.asList("Paul", "Durant", "Klay", "Green", "Howard", "Rose"), names(list));

        a.findViewById(R.id.menu_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView teams = (ListView) popup.getContentView().findViewById(R.id.pop_team_list_view);
        // Row 2 of the team popup is expected to hold the team named here. Picking it keeps only
        // that team's two players and closes the popup.
        assertEquals("火箭", ((TextView) teams.getAdapter().getView(2, null, teams)).getText().toString());
        teams.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("Rose", "Howard"), names(list));
        assertFalse(popup.isShowing());

        // In one-player mode a row click picks that player with no slot clicked first, and saving
        // sends only Howard's id, 51.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        requests();
        a.findViewById(R.id.create_lineup_save_player).performClick();
        settle();
        assertEquals("playerids=51", server.takeRequests().get(0).fields.get(1));
    }

    @Test
    public void recentSortBeforeThePlayersLoadedKeepsTheScreen() {
        // The game folder is served instead, and the test checks only that sorting at this point
        // does not finish the screen.
        serve("src/test/resources/server/game");
        CreateLineUpActivity a = start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "2"));
        a.findViewById(R.id.create_lineup_late).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void playerInfoShowsGamesSeasonNewsAndTheChartOldestFirst() {
        CreateLineUpActivity a = start(CreateLineUpActivity.class, lineupIntent(CreateLineUpActivity.class, "2"));
        requests();
        ListView list = (ListView) a.findViewById(R.id.create_lineup_listview);
        // Clicking the avatar in row 0 opens the info dialog for that row's player, whose id in
        // the request is 12.
        list.getAdapter().getView(0, null, list).findViewById(R.id.create_lineup_avatar).performClick();
        settle();
        assertEquals(Arrays.asList("GET /api/player/info_v2?p=fantasy&playerid=12&date_num=20170301"), requests());
        Dialog info = ShadowDialog.getLatestDialog();
        View root = info.getWindow().getDecorView();
        // The dialog shows the name, the position, the status text Knee, and three stat blocks:
        // the last game, the last five games and the season average.
        assertTrue(texts(root).containsAll(Arrays.asList("Rose", "控球后卫", "Knee", "    最近一场(2017-03-01)",
                "48.5", "    近五场", "33.2", "    赛季场均", "40.3")));
        LineChartView chart = (LineChartView) root.findViewById(R.id.line_chart);
        assertNotNull(chart);
        // The first point of the first chart line is 33.2, within 0.01, which is the same value
        // shown beside the five-game label.
        assertEquals(33.2f, chart.getLineChartData().getLines().get(0).getValues().get(0).getY(), 0.01f);

        // The recent button switches the dialog to a news item, after which the last game's 48.5
        // is no longer shown.
        info.findViewById(R.id.dialog_recent).performClick();
        assertTrue(texts(root).containsAll(Arrays.asList("保罗复出", "2017-03-01", "保罗今日复出")));
        assertFalse(texts(root).contains("48.5"));
    }

    static List<String> names(ListView list) {
        // Works like rows, but keeps only the first text of each row, the player name.
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = texts(list.getAdapter().getView(i, null, list)).get(0);
        }
        return Arrays.asList(out);
    }
}
