/*
 * Drives the fantasy tab of the home screen against stubbed server data, with the served room,
 * notice, star and PK data. It checks what the tab shows, finding a room by number, and the
 * refusals and empty states around those. openFantasyTab stores the started home screen in the
 * static home field, which the test methods and release then read, so each test opens the tab
 * before release runs. findRoom and rows work the dialog and list views the way a user would.
 * requests() is called between steps to drop earlier calls, so later asserts see only the calls a
 * step caused.
 */
package com.weltator.onfire.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.widget.TabView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class NewGameViewTest extends ServerTest {
    static final String DATA = "src/test/resources/server/game/room";

    /**
     * Static so the static helpers can set it and release can reach the same screen after the
     * test; it holds the screen from the latest openFantasyTab call.
     */
    private static HomeActivity home;

    /** The screens a test opened outlive it: they leave the event bus and stop polling notices. */
    @After
    public void release() throws Exception {
        // The executor is read by reflection from NewGameView's private field; if that field is
        // renamed, getDeclaredField throws NoSuchFieldException and every test here fails in
        // teardown.
        Field timer = NewGameView.class.getDeclaredField("noticeExecutor");
        timer.setAccessible(true);
        // Both the NBA and the CBA view are released, since the second test switches to CBA and
        // each view may have registered on the bus and started its own poller.
        for (int id : new int[]{R.id.new_game_nba_view, R.id.new_game_cba_view}) {
            NewGameView view = (NewGameView) home.findViewById(id);
            EventBus.getDefault().unregister(view);
            // The field is null until the view has started polling, so shutdownNow is only called
            // on an executor that exists.
            if (timer.get(view) != null) ((ExecutorService) timer.get(view)).shutdownNow();
        }
    }

    /** The calls made since the last look, with their form fields. */
    static List<String> calls() {
        List<String> out = new ArrayList<>();
        for (StubServer.Request r : server.takeRequests()) {
            // Each request becomes one line, such as "POST /api/battle/join [round=5,
            // concurrency=1, channel=1]"; the bracketed list is left off when the request sent no
            // form fields.
            out.add(r.method + " " + r.path + (r.fields.isEmpty() ? "" : " " + r.fields));
        }
        return out;
    }

    static NewGameView openFantasyTab() {
        home = start(HomeActivity.class, intent(HomeActivity.class));
        // Child 2 is the third of the five tab buttons, the fantasy game tab; settle lets the tab
        // load its data before its views are read.
        TabView tabs = (TabView) home.findViewById(R.id.home_tab_view);
        ((ViewGroup) tabs.findViewById(R.id.custom_tabs)).getChildAt(2).performClick();
        settle();
        // The NBA view is the one shown first; the CBA view sits beside it under the same parent.
        return (NewGameView) tabs.getTabView(2).findViewById(R.id.new_game_nba_view);
    }

    /** The texts of every row of a list, as they show when scrolled through. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the recycled view makes the adapter build every row fresh, so rows
            // beyond the visible area are read too.
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    static void findRoom(View view, String number) {
        view.findViewById(R.id.find_private_room).performClick();
        // The dialog is taken as the most recent one shown, so this relies on the find button
        // opening its dialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.new_game_dialog_roomid_edit)).setText(number);
        // settle lets the lookup and any follow-up request finish before the caller checks them.
        dialog.findViewById(R.id.black_user_enter).performClick();
        settle();
    }

    @Test
    public void fantasyTabShowsRoomsNoticeStarsAndPkAndFindsARoomByNumber() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameView view = openFantasyTab();
        // containsAll rather than equals, because opening the home screen makes other calls too;
        // channel=1 marks the NBA view.
        assertTrue(requests().containsAll(Arrays.asList(
                "GET /api/room/home_v2?p=fantasy&channel=1&login_type=3", "GET /api/notice/roll?p=fantasy&login_type=3")));
        assertTrue(texts(view).toString(), texts(view).containsAll(Arrays.asList("深度房周榜奖励已发放", "新手场", "免费报名", "周末篮球群",
                "5人 · 钻石场", "深度房", "周榜前十得钻石", "林峰", "赵磊", "积分对战", "钻石对战")));
        // The red point on the message entry is expected visible for this logged-in user with the
        // served notices.
        assertEquals(View.VISIBLE, view.findViewById(R.id.new_game_message_red_point).getVisibility());

        findRoom(view, "301");
        // A found room leads to exactly two calls, the lookup and then its match info, in that
        // order; the earlier requests() call already dropped the tab's loading calls.
        assertEquals(Arrays.asList("GET /api/room/find?p=fantasy&roomid=301&login_type=3",
                "GET /api/match/info?p=fantasy&roomid=301&channel=1&login_type=3"), requests());
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(NewGameFinalActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("301", room.getStringExtra("roomId"));
        assertEquals("周末篮球群", room.getStringExtra("roomName"));
        // concurrency arrives as the string "2", taken from the served room.
        assertEquals("2", room.getStringExtra("concurrency"));
    }

    @Test
    public void roomActionsNeedLoginBattleNumbersAreNoRoomsAndPkNeedsBothCards() {
        serve(DATA);
        NewGameView view = openFantasyTab();
        // Drops the tab's loading calls so the find check below can expect a single request.
        requests();
        // Without login each of the three room actions gives the same toast and starts nothing.
        for (int id : new int[]{R.id.creak_private_room, R.id.new_game_home_message_container, R.id.find_private_room}) {
            view.findViewById(id).performClick();
            assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        }
        // The gold PK button shows its own toast text, which differs by one character from the
        // room actions' text, so each string is checked as it stands.
        view.findViewById(R.id.gold_pk).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // None of the four clicks started a screen.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        login("9002", "赵磊");
        findRoom(view, "777");
        // An unknown room stops after the lookup: no match info request follows, as the next line
        // checks.
        assertEquals("该房间不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("GET /api/room/find?p=fantasy&roomid=777&login_type=3"), requests());

        // Switching to CBA loads the same home data with channel=2; its served data has no rooms
        // and no PK, so the empty notices show and the PK and star areas are hidden.
        home.findViewById(R.id.game_cba).performClick();
        settle();
        View cba = ((View) view.getParent()).findViewById(R.id.new_game_cba_view);
        assertTrue(requests().contains("GET /api/room/home_v2?p=fantasy&channel=2&login_type=3"));
        assertEquals(View.GONE, cba.findViewById(R.id.pk_container).getVisibility());
        assertEquals(View.VISIBLE, cba.findViewById(R.id.no_pk_notice).getVisibility());
        assertEquals(View.VISIBLE, cba.findViewById(R.id.new_game_home_no_room).getVisibility());
        assertEquals(View.GONE, cba.findViewById(R.id.star_vs_container).getVisibility());
    }
}
