/*
 * Exercises the team PK screen and its all-teams list against stubbed battle data, with no login
 * call. Opening loads the battle info, then one team roll for each of the battles b3, b4 and b5.
 * Their pages sit at positions 0, 1 and 2: position 1 is the current round with b4, and position 2
 * is the next round with b5, which still takes sign-ups. Joining, opening a team by row or by
 * typed number, and paging through all teams are checked by the calls they send and the screens
 * they start. RandomBattleActivityTest also uses the click helper.
 */
package com.weltator.onfire.ui.game.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.game.NewGameFinalActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class PKActivityTest extends ServerTest {

    @Before
    public void data() {
        serve("src/test/resources/server/pk");
    }

    /**
     * The screen reads channel, currency and title from its intent; channel 1 shows up in the
     * calls below.
     */
    private PKActivity startPK() {
        // as IntentRouter.openPK puts them
        return start(PKActivity.class, intent(PKActivity.class)
                .putExtra("channel", "1").putExtra("currency", "1").putExtra("title", "积分对战"));
    }

    private static View page(PKActivity a, int round) {
        // Pages are looked up by their fragment's position argument, since the fragment list need
        // not follow page order.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("position") == round) return f.getView();
        }
        throw new AssertionError("no page " + round);
    }

    static ListView list(View root) {
        // The pull-to-refresh widget wraps the real ListView; the adapter and item clicks belong
        // to the inner one.
        return ((PullToRefreshListView) root.findViewById(R.id.pk_rank_list_view)).getRefreshableView();
    }

    static void click(ListView list, int row) {
        // The row view is built fresh and passed with the row index as both position and id to the
        // item click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void showsMyTeamAndThreeRoundsJoinsTheNextAndOpensATeamByNumber() {
        PKActivity a = startPK();
        assertTrue(requests().containsAll(Arrays.asList("GET /api/battle/info?p=fantasy&channel=1&concurrency=1",
                "GET /api/battle/teams_roll?p=fantasy&battleid=b3&index=0",
                "GET /api/battle/teams_roll?p=fantasy&battleid=b4&index=0",
                "GET /api/battle/teams_roll?p=fantasy&battleid=b5&index=0")));
        assertTrue(texts(a.findViewById(android.R.id.content)).containsAll(Arrays.asList("火箭队", "(战队号:7001)",
                "每轮必胜", "第3轮", "第4轮", "第5轮")));
        View current = page(a, 1);
        // The current round shows its dates and that the team has signed up, and its join button
        // is hidden.
        assertEquals(Arrays.asList("03.01-03.07", "已报名", "全部战队"), texts(current));
        ListView teams = list(current);
        assertEquals(Arrays.asList("湖人队", "紫金", "321.5", "1"), texts(teams.getAdapter().getView(0, null, teams)));
        assertEquals(2, teams.getAdapter().getCount());
        assertEquals(View.GONE, current.findViewById(R.id.pk_rank_join).getVisibility());

        View next = page(a, 2);
        assertTrue(texts(next).contains("战队报名"));
        // Next-round rows show filled places such as 3/5 where the current round shows a score.
        assertEquals(Arrays.asList("湖人队", "紫金", "3/5"), texts(list(next).getAdapter().getView(0, null, list(next))));
        next.findViewById(R.id.pk_rank_join).performClick();
        settle();
        // Joining sends a POST and then refetches the next round's teams; both are taken here to
        // check them.
        List<StubServer.Request> join = server.takeRequests();
        assertEquals("/api/battle/join", join.get(0).path);
        assertEquals(Arrays.asList("round=5", "concurrency=1", "channel=1"), join.get(0).fields);
        // The query starts with "p=fantasy&", ten characters long, so substring(10) keeps only the
        // battle and index of the refetch.
        assertEquals("battleid=b5&index=0", join.get(1).query.substring(10));

        // Tapping the first team of the current round opens that team's room, carrying the round's
        // battle id b4.
        click(list(current), 0);
        Intent team = shadowOf(a).getNextStartedActivity();
        assertEquals(NewGameFinalActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("7002", team.getStringExtra("roomId"));
        assertEquals("b4", team.getStringExtra("battleId"));

        a.findViewById(R.id.join_pk).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.black_user_enter).performClick();
        // An empty team number is refused before any request is made.
        assertEquals("请输入战队号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.new_game_dialog_roomid_edit)).setText("7002");
        dialog.findViewById(R.id.black_user_enter).performClick();
        settle();
        // The typed number is looked up as a room and then its match info is fetched, as for a
        // private room on the fantasy tab, but without login_type.
        assertEquals(Arrays.asList("GET /api/room/find?p=fantasy&roomid=7002",
                "GET /api/match/info?p=fantasy&roomid=7002&channel=1"), requests());
        Intent found = shadowOf(a).getNextStartedActivity();
        assertEquals("湖人队", found.getStringExtra("roomName"));
        assertTrue(found.getBooleanExtra("isBattle", false));
        assertEquals("1", found.getStringExtra("concurrency"));
    }

    @Test
    public void aRoomThatIsNoTeamIsRefused() {
        PKActivity a = startPK();
        // Drops the opening calls so only the lookup remains.
        requests();
        a.findViewById(R.id.join_pk).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.new_game_dialog_roomid_edit)).setText("1");
        dialog.findViewById(R.id.black_user_enter).performClick();
        settle();
        // The lookup for 1 is the only call; the screen then reports that the team does not exist
        // and starts nothing.
        assertEquals(Arrays.asList("GET /api/room/find?p=fantasy&roomid=1"), requests());
        assertEquals("该战队不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void allTeamsPagesByTenUntilAShortPage() {
        PKActivity pk = startPK();
        page(pk, 1).findViewById(R.id.all_team).performClick();
        // The all-teams button on the current round's page opens the list for battle b4.
        Intent intent = shadowOf(pk).getNextStartedActivity();
        requests();
        AllTeamActivity a = start(AllTeamActivity.class, intent);
        ListView list = list(a.getWindow().getDecorView());
        // The list already counts 11 entries before the second fetch.
        assertEquals(11, list.getAdapter().getCount());
        // Moving the selection to row 10 reaches the end of the list; settle lets the following
        // fetch finish.
        list.setSelection(10);
        settle();
        // The first page is asked for with an empty offset and the second with offset=10, each for
        // 10 teams; the exact match shows no third request was sent.
        assertEquals(Arrays.asList("GET /api/room/team_roll?p=fantasy&len=10&battleid=b4&offset=",
                "GET /api/room/team_roll?p=fantasy&len=10&battleid=b4&offset=10"), requests());
        assertEquals(11, list.getAdapter().getCount());
        // A full team shows 已满 where the others show filled places such as 3/5.
        assertEquals(Arrays.asList("战队1", "已满"), texts(list.getAdapter().getView(0, null, list)));
        assertEquals(Arrays.asList("战队2", "3/5"), texts(list.getAdapter().getView(1, null, list)));
        assertEquals(Arrays.asList("战队11", "1/5"), texts(list.getAdapter().getView(10, null, list)));

        // Clicking row 1 opens 战队2 by its room number 7002 with concurrency 1.
        click(list, 1);
        Intent team = shadowOf(a).getNextStartedActivity();
        assertEquals("7002", team.getStringExtra("roomId"));
        assertEquals("战队2", team.getStringExtra("roomName"));
        assertEquals("1", team.getStringExtra("concurrency"));
    }
}
