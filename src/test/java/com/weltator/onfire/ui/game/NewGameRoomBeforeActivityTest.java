/*
 * Tests NewGameRoomBeforeActivity, the room screen shown before a day's match, and
 * NewGameRoomingActivity, which it opens for yesterday's lineups. open starts the screen with a
 * room id and fixed room details and records it in NewGameFinalActivityTest's shared list, so
 * release can take it off the EventBus after each test. header returns the first child of the
 * pull-to-refresh list, whose texts the tests check. A member can create a lineup, invite and look
 * back a day; an outsider of a private room gets only the apply button.
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.NewGameViewTest.DATA;
import static com.weltator.onfire.ui.game.NewGameViewTest.calls;
import static com.weltator.onfire.ui.game.NewGameViewTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.circle.AtFriendsAvtivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewGameRoomBeforeActivityTest extends ServerTest {

    @After
    public void release() {
        NewGameFinalActivityTest.unregisterOpened();
    }

    static NewGameRoomBeforeActivity open(String roomId) {
        // The extras give the date shown (20170306) and the days either side; rules is one string
        // with ";" between rules.
        return NewGameFinalActivityTest.keep(start(NewGameRoomBeforeActivity.class, intent(NewGameRoomBeforeActivity.class)
                .putExtra("name", "周末篮球群").putExtra("roomId", roomId).putExtra("channelId", "1")
                .putExtra("playerCount", "3").putExtra("date_num", "20170306").putExtra("rules", "每天一场;按战力排名")
                .putExtra("lastDateNum", "20170305").putExtra("nextDateNum", "20170307")));
    }

    static View header(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.new_game_room_before_list_view))
                .getRefreshableView().getChildAt(0);
    }

    @Test
    public void memberSeesTheRoomBeforeTheMatchAndYesterdaysLineups() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameRoomBeforeActivity before = open("301");
        assertEquals(Arrays.asList("GET /api/match/before?p=fantasy&roomid=301&channel=1&date_num=20170306"
                + "&login_type=3"), requests());
        // The rules string is shown one rule per line, split at ";".
        assertTrue(texts(header(before)).containsAll(Arrays.asList("3月5日比赛 (1场)", "勇士", "湖人",
                "每天一场\n按战力排名", "150.0", "房间成员(2人)", "房号: 301, 过期时间: 2017年03月06")));
        assertEquals(9, ((GridView) before.findViewById(R.id.new_game_line_up_container)).getAdapter().getCount());
        assertTrue(rows(((PullToRefreshListView) before.findViewById(R.id.new_game_room_before_list_view))
                .getRefreshableView()).containsAll(Arrays.asList("林峰", "赵磊")));
        // A member sees the create button, which opens lineup creation.
        before.findViewById(R.id.room_before_match_create).performClick();
        assertEquals(CreateLineUpActivity.class.getName(),
                shadowOf(before).getNextStartedActivity().getComponent().getClassName());

        before.getRightMenu().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_window_invitation).performClick();
        Intent picker = shadowOf(before).getNextStartedActivity();
        assertEquals(AtFriendsAvtivity.class.getName(), picker.getComponent().getClassName());
        // Same friend-picker round trip as in the room screen: request code 23 and the chosen id
        // in the "id" extra.
        shadowOf(before).receiveResult(picker, 23, new Intent().putExtra("id", "9003"));
        settle();
        assertEquals(Arrays.asList("POST /api/message/invite [roomid=301, friendid=9003]"), calls());

        before.findViewById(R.id.room_before_match_yesterday_lineup).performClick();
        Intent yesterday = shadowOf(before).getNextStartedActivity();
        // The yesterday button's intent is started by hand, since Robolectric only records it. The
        // screen it opens loads the match for lastDateNum, 20170305.
        NewGameRoomingActivity rooming = start(NewGameRoomingActivity.class, yesterday);
        assertEquals(Arrays.asList("GET /api/match/in?p=fantasy&roomid=301&channel=1&date_num=20170305"
                + "&login_type=3"), requests());
        // Looking back, the screen hides the bottom action bar.
        assertEquals(View.GONE, rooming.findViewById(R.id.new_game_room_before_bottom_container).getVisibility());
        assertTrue(texts(header(rooming)).containsAll(Arrays.asList("我的阵容", "总分: 30.5")));
        // Three players in the lineup grid match the playerCount of "3" given to open.
        assertEquals(3, ((GridView) rooming.findViewById(R.id.new_game_in_lineup)).getAdapter().getCount());
        assertTrue(rows(((PullToRefreshListView) rooming.findViewById(R.id.new_game_room_before_list_view))
                .getRefreshableView()).containsAll(Arrays.asList("1. 林峰", "120.5", "2. 赵磊", "30.5")));
    }

    @Test
    public void outsidersOfAPrivateRoomMustApplyAndAnEmptyLineupShowsNone() {
        serve(DATA);
        login("9003", "路人");
        NewGameRoomBeforeActivity before = open("302");
        // Drains the load made on opening, so the later exact check sees only the apply post.
        calls();
        // The outsider sees the no-lineup view, with create and yesterday's lineups hidden.
        assertEquals(View.VISIBLE, before.findViewById(R.id.room_before_no_lineup).getVisibility());
        assertEquals(View.GONE, before.findViewById(R.id.room_before_match_create).getVisibility());
        assertEquals(View.GONE, before.findViewById(R.id.room_before_match_yesterday_lineup).getVisibility());
        before.findViewById(R.id.room_before_match_apply).performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/message/ask_to_join [roomid=302]"), calls());
        assertEquals("申请已发出,请等待房主同意", ShadowToast.getTextOfLatestToast());
    }
}
