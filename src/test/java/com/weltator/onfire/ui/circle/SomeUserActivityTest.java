/*
 * Tests the user profile screen, launched by open() with a user id and the tab to show first.
 * page() finds a tab's list by its fragment tag. The first test, signed in as another user, checks
 * the start-up requests, tab contents, row taps, follow and unfollow, blocking through a confirm
 * dialog, unblocking and the chat intent. The second checks that a user's own page opens on the
 * asked tab, hides the bottom container and deletes a post. It then checks that a guest is sent to
 * login without any request.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SomeUserActivityTest extends CircleTest {

    /**
     * The tab extra picks the pager page shown first; open(..., 3) in the second test starts on
     * the fourth.
     */
    static SomeUserActivity open(String userId, int tab) {
        return start(SomeUserActivity.class, intent(SomeUserActivity.class).putExtra("userId", userId).putExtra("tab", tab));
    }

    /** The list of tab N (the pager tags its fragments "android:switcher:ID:N"). */
    static ListView page(SomeUserActivity user, int tab) {
        // Only the tag's suffix is compared, so the first fragment whose tag ends in ":N" wins.
        // getTag() must be non-null for every fragment in the manager.
        for (Fragment f : user.getSupportFragmentManager().getFragments()) {
            if (f.getTag().endsWith(":" + tab)) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.some_user_publish_list_view))
                        .getRefreshableView();
            }
        }
        // Fails the test when no fragment carries that tab number.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void userPageShowsTheProfileAndFourTabsAndFollowsBlocksAndChats() {
        serve(DATA);
        login("u1000", "我");
        SomeUserActivity user = open("u2001", 0);
        // Start-up loads all four tab lists at once, then the profile detail. Because someone is
        // logged in, it also sends the block-state check pairing the viewed user with the current
        // one.
        assertEquals(Arrays.asList("GET /api/message/comment_roll?userid=u2001&offset=&len=12",
                "GET /api/user/followers?p=circle&userid=u2001&offset=&len=12",
                "GET /api/user/friends?p=circle&userid=u2001&offset=&len=12",
                "GET /api/user/posts?p=circle&userid=u2001&offset=&len=12",
                "POST /api/user/detail?p=circle [userid=u2001]",
                "POST /api/user/has_black_user [blackuserid=u2001, userid=u1000]"), calls());
        // Texts are gathered from the root view so that labels outside the pager, such as the
        // profile header and buttons, are included.
        assertTrue(texts(user.findViewById(R.id.some_user_view_pager).getRootView()).containsAll(Arrays.asList(
                "篮下小钢炮", "上海", "这个人很懒，什么都没有留下", "发表", "回复", "关注", "粉丝", "私信", "拉黑")));
        assertEquals("深度房第一周前十阵容分享", texts(page(user, 0)).get(0));
        assertTrue(texts(page(user, 1)).containsAll(Arrays.asList("篮下小钢炮", "同意楼主", "加时赛最后一攻该不该叫暂停？")));
        assertEquals("紫金老球迷", texts(page(user, 2)).get(0));
        assertEquals("新球迷", texts(page(user, 3)).get(0));
        // Tab 1 mixes replies and posts, and its first row opens post 7002; tab 2's first row
        // opens user u2002.
        clickRow(page(user, 1), 0);
        assertEquals("HotPostItemDetailActivity Bundle[{id=7002}]", opened());
        clickRow(page(user, 2), 0);
        assertEquals("SomeUserActivity Bundle[{userId=u2002, tab=0}]", opened());

        // Two taps on the same button alternate between follow and de_follow.
        tap(user, R.id.some_user_attention);
        assertEquals(Arrays.asList("POST /api/user/follow?p=circle [friendid=u2001]"), calls());
        tap(user, R.id.some_user_attention);
        assertEquals(Arrays.asList("POST /api/user/de_follow?p=circle [friendid=u2001]"), calls());

        tap(user, R.id.some_user_black);
        // Blocking goes through a dialog: add_black is sent only after its confirm button, and the
        // dialog then closes.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.black_user_enter).performClick();
        settle();
        assertFalse(confirm.isShowing());
        assertEquals(Arrays.asList("POST /api/user/add_black [blackuserid=u2001, userid=u1000]"), calls());
        assertEquals("取消拉黑", ((TextView) user.findViewById(R.id.some_user_black)).getText().toString());
        // Unblocking needs no dialog: a second tap sends remove_black directly and the label
        // reverts.
        tap(user, R.id.some_user_black);
        assertEquals(Arrays.asList("POST /api/user/remove_black [blackuserid=u2001, userid=u1000]"), calls());
        assertEquals("拉黑", ((TextView) user.findViewById(R.id.some_user_black)).getText().toString());

        tap(user, R.id.some_user_chat);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat intent is matched only by its data string's scheme prefix and the user id it
        // contains.
        assertTrue(chat.getDataString().startsWith("rong://"));
        assertTrue(chat.getDataString().contains("u2001"));
    }

    @Test
    public void theOwnPageDeletesPostsAndAGuestIsSentToLogin() {
        serve(DATA);
        login("u2001", "篮下小钢炮");
        // Signed in as u2001 and viewing u2001 on tab 3, the pager must start there and the bottom
        // container must be hidden.
        SomeUserActivity own = open("u2001", 3);
        assertEquals(3, ((ViewPager) own.findViewById(R.id.some_user_view_pager)).getCurrentItem());
        assertFalse(own.findViewById(R.id.some_user_bottom_container).isShown());
        // Drains start-up requests. The expected list then puts a posts-list request ahead of the
        // del POST for post 7001.
        calls();
        page(own, 0).findViewById(R.id.hot_item_delete).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_window_delete).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> calls = calls();
        assertEquals(Arrays.asList("GET /api/user/posts?p=circle&userid=u2001&offset=&len=12",
                "POST /api/post/del?p=circle [postid=7001]"), calls);

        // Clearing the "onfire" shared preferences drops the login, so the next open runs as a
        // guest.
        RuntimeEnvironment.getApplication().getSharedPreferences("onfire", 0).edit().clear().commit();
        SomeUserActivity user = open("u2001", 0);
        // Without a login no block-state check is sent; this calls() also drains the start-up
        // requests before the taps.
        assertFalse(calls().stream().anyMatch(c -> c.contains("has_black_user")));
        tap(user, R.id.some_user_attention);
        assertEquals("LoginActivity null", opened());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        tap(user, R.id.some_user_black);
        assertEquals("LoginActivity null", opened());
        assertEquals(Arrays.asList(), calls());
    }
}
