/*
 * Tests NewGameFinalActivity, the fantasy room screen, for a member, an owner, an outsider, public
 * rooms and a celebrity challenge. Rooms are opened through openRoom, and keep records each one in
 * the shared static list opened. That list is shared with NewGameRoomBeforeActivityTest, and
 * unregisterOpened takes those activities off the default EventBus after each test, so a finished
 * test's room can't react to later events. Server traffic is checked twice over: requests() gives
 * full request lines with query strings, and calls() from NewGameViewTest gives method, path and
 * form fields.
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.NewGameViewTest.DATA;
import static com.weltator.onfire.ui.game.NewGameViewTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.ui.circle.AtFriendsAvtivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewGameFinalActivityTest extends ServerTest {

    /**
     * Static so it outlives a single test instance; it is emptied only by unregisterOpened.
     */
    private static final List<Activity> opened = new ArrayList<>();

    /** Rooms opened by a test stay on the event bus; later tests must not hear their reloads. */
    @After
    public void release() {
        unregisterOpened();
    }

    static void unregisterOpened() {
        // Every activity started through keep must pass through here. A room left registered would
        // still react to events from later tests.
        for (Activity activity : opened) EventBus.getDefault().unregister(activity);
        opened.clear();
    }

    static NewGameFinalActivity openRoom(String roomId, String name) {
        // battleId is empty and isBattle false, so each room here opens as a plain room on channel
        // 1 with concurrency "0".
        return keep(start(NewGameFinalActivity.class, intent(NewGameFinalActivity.class).putExtra("roomId", roomId)
                .putExtra("channelId", "1").putExtra("roomName", name).putExtra("battleId", "")
                .putExtra("isBattle", false).putExtra("concurrency", "0")));
    }

    static <T extends Activity> T keep(T activity) {
        opened.add(activity);
        return activity;
    }

    /** The texts of a list row as it shows when scrolled to (0 is the header). */
    static List<String> row(Activity activity, int position) {
        // position counts the header as 0, so position 2 is the second ranked entry. Building the
        // row with a null convertView also runs the adapter's logic for reaching that row, which
        // is what starts the paging in the public-room test.
        ListView list = (ListView) activity.findViewById(R.id.new_game_list_view);
        return texts(list.getAdapter().getView(position, null, list));
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // black_user_enter is the confirm button of the latest dialog; settle() then lets the
        // request and its answer finish.
        dialog.findViewById(R.id.black_user_enter).performClick();
        settle();
    }

    @Test
    public void memberSeesTheDayPlansTomorrowInvitesAFriendAndQuits() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameFinalActivity room = openRoom("301", "周末篮球群");
        // Opening a room first asks for the match dates and then loads the game for the first
        // date, 20170305, with the room and concurrency from the intent.
        assertEquals(Arrays.asList("GET /api/match/dates?p=fantasy&channel=1&login_type=3",
                "GET /api/match/game?p=fantasy&roomid=301&channel=1&date_num=20170305&concurrency=0&login_type=3"),
                requests());
        View screen = room.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("周末篮球群", "房主:  林峰",
                ",房间号:  301", "2017/06/01到期", "当前冠军:  林峰", "赛程(20170305)", "勇士", "90-88", "湖人",
                "120.5", "98.0", "我的阵容", "比赛进行中", "库里", "30.5")));
        assertEquals(Arrays.asList("2", "赵磊", "98.0"), row(room, 2));
        // For a member, the renew button and the apply-to-join button are both hidden.
        assertEquals(View.GONE, room.findViewById(R.id.final_game_renew).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.room_before_match_apply).getVisibility());
        ((ViewGroup) room.findViewById(R.id.game_match_container)).getChildAt(0).performClick();
        // The first match in the schedule opens a screen carrying that match; only its id is
        // checked.
        assertEquals("1001", ((ScheduleResponse.Match) shadowOf(room).getNextStartedActivity()
                .getSerializableExtra("match")).id);
        // While a day is in progress, the lineup area opens the live lineups.
        room.findViewById(R.id.all_lineup_container).performClick();
        assertEquals(RealTimeLineUpActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        room.findViewById(R.id.game_tom).performClick();
        settle();
        // The tomorrow button reloads only the game for 20170306; the dates are not asked for
        // again.
        assertEquals(Arrays.asList("GET /api/match/game?p=fantasy&roomid=301&channel=1&date_num=20170306"
                + "&concurrency=0&login_type=3"), requests());
        assertTrue(texts(screen).containsAll(Arrays.asList("赛程(20170306)", "无人排阵", "比赛未开始")));
        room.findViewById(R.id.all_lineup_container).performClick();
        Intent create = shadowOf(room).getNextStartedActivity();
        // With no lineup for tomorrow, the same lineup area opens lineup creation instead, passing
        // the player count and the date shown.
        assertEquals(CreateLineUpActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("2", create.getStringExtra("playerCount"));
        assertEquals("20170306", create.getStringExtra("date_num"));

        room.findViewById(R.id.fantasy_yq_img).performClick();
        Intent picker = shadowOf(room).getNextStartedActivity();
        assertEquals(AtFriendsAvtivity.class.getName(), picker.getComponent().getClassName());
        // 23 is the request code the invite button starts the friend picker with. The chosen id
        // comes back in the "id" extra and is sent as friendid.
        shadowOf(room).receiveResult(picker, 23, new Intent().putExtra("id", "9003"));
        settle();
        assertEquals(Arrays.asList("POST /api/message/invite [roomid=301, friendid=9003]"), calls());
        assertEquals("邀请已发出,请等待接受", ShadowToast.getTextOfLatestToast());

        room.findViewById(R.id.fantasy_js_img).performClick();
        // Quitting needs the confirm dialog; only after it does the quit post go out and the
        // activity finish.
        confirm();
        assertEquals(Arrays.asList("POST /api/room/quit [roomid=301]"), calls());
        assertEquals("您已退出周末篮球群", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void ownerRenewsRemovesAMemberAndDeletesTheRoomWhileOutsidersMustApply() {
        serve(DATA);
        login("9001", "林峰");
        NewGameFinalActivity room = openRoom("301", "周末篮球群");
        requests();
        room.findViewById(R.id.final_game_renew).performClick();
        Dialog renew = ShadowDialog.getLatestDialog();
        // Picks the second renewal option before confirming, which is charged as diamond=200.
        renew.findViewById(R.id.dialog_renew_two).performClick();
        renew.findViewById(R.id.new_game_renew_enter).performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/room/recharge [diamond=200, roomid=301]"), calls());
        assertEquals("续费成功", ShadowToast.getTextOfLatestToast());

        ListView list = (ListView) room.findViewById(R.id.new_game_list_view);
        // Long-pressing row 2 (the member 赵磊, as row() showed in the member test) asks whether to
        // remove that member.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否剔除赵磊？"));
        confirm();
        // After a removal the room reloads, asking for the dates and the game again.
        assertEquals(Arrays.asList("POST /api/message/weed_out [memberid=9002, roomid=301]", "GET /api/match/dates",
                "GET /api/match/game"), calls());
        assertEquals("剔除成功", ShadowToast.getTextOfLatestToast());

        room.findViewById(R.id.new_game_share).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(menu).containsAll(Arrays.asList("邀请好友", "删除房间")));
        // Delete is in the share popup menu, next to the invite item.
        menu.findViewById(R.id.popup_window_exist_private_room).performClick();
        confirm();
        assertEquals(Arrays.asList("POST /api/room/del [roomid=301]"), calls());
        assertEquals("房间已解散", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());

        // Signing in as 9003 while the same test runs shows a room from the point of view of
        // someone who is not a member.
        login("9003", "路人");
        NewGameFinalActivity other = openRoom("302", "周末篮球群");
        requests();
        other.findViewById(R.id.all_lineup_container).performClick();
        // A non-member's taps on lineups and on quit only raise a toast and send nothing.
        assertEquals("请先加入该房间", ShadowToast.getTextOfLatestToast());
        other.findViewById(R.id.fantasy_js_img).performClick();
        assertEquals("请先加入该房间", ShadowToast.getTextOfLatestToast());
        other.findViewById(R.id.room_before_match_apply).performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/message/ask_to_join [roomid=302]"), calls());
        assertEquals("申请已发出,请等待房主同意", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publicRoomsPageTheRankByTenAndCelebrityChallengesAreWonOnScore() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameFinalActivity room = openRoom("101", "新手场");
        requests();
        View screen = room.getWindow().getDecorView();
        // A public room shows a prize pool, coins to win and the day's champion, where a private
        // room shows owner, room number and expiry.
        assertTrue(texts(screen).containsAll(Arrays.asList("最终奖池:  1000", ",赢取金币:  200", "当日冠军:  u0",
                "第5名", "库里")));
        assertEquals(Arrays.asList("10", "u9", "未布阵"), row(room, 10));
        // Reaching row 11, just past the first ten ranked rows, loads more with index=9. The
        // result is dropped; only the request it triggers matters.
        row(room, 11);
        settle();
        assertEquals(Arrays.asList("GET /api/match/more_lineup?p=fantasy&roomid=101&channel=1&date_num=20170305"
                + "&index=9&login_type=3"), requests());
        assertEquals(Arrays.asList("12", "u11", "未布阵"), row(room, 12));
        // Past the last loaded entry a row has no texts.
        assertEquals(Arrays.asList(), row(room, 13));
        room.findViewById(R.id.fantasy_zhb_img).performClick();
        Intent rank = shadowOf(room).getNextStartedActivity();
        assertEquals(NewGameRankActivity.class.getName(), rank.getComponent().getClassName());
        // The rank screen gets the date being shown, not today's date.
        assertEquals("20170305", rank.getStringExtra("dateNum"));

        NewGameFinalActivity challenge = openRoom("401", "名人挑战");
        // Opening celebrity room 401 pops a result dialog straight away; here the user's 110.0
        // beat the celebrity's 100.0, so it reports a win.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("赢了", "挑战名人成功")));
        assertTrue(texts(challenge.getWindow().getDecorView()).containsAll(Arrays.asList(
                "只要战胜该名人，即可赢取双倍钻石", "名人战力值", "110.0", "100.0", "第1名")));
    }
}
