/*
 * Exercises the live viewer screen opened from the home news list. openLiveRow clicks the first
 * data row, checks that stream s1 is handed over, and drains the home screen's calls. It then
 * builds the player through an ActivityController, which close() runs down after each test. The
 * tests read the server log in two forms: requests() for every call and posts() for form posts
 * only. They cover loading, comment sending, periodic refresh, the rank screen, the exit dialog,
 * gift sending and Ping++ recharge.
 */
package com.weltator.onfire.ui.ucloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QiNiuPlayActivityTest extends ServerTest {
    private ActivityController<QiNiuPlayActivity> controller;

    /** Opens the live row of the news list, as a reader does. */
    private QiNiuPlayActivity openLiveRow() {
        serve("src/test/resources/server/stats");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        ListView news = ((PullToRefreshListView) home.findViewById(R.id.list_view)).getRefreshableView();
        // Position getHeaderViewsCount() is the first data row, past any headers the
        // pull-to-refresh list adds.
        news.performItemClick(null, news.getHeaderViewsCount(), 0);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals("s1", play.getStringExtra("streamId"));
        // Drops the home screen's calls, so the player's first calls can be checked on their own.
        requests();
        // setup() carries the player through create, start and resume before the test touches its
        // views.
        controller = Robolectric.buildActivity(QiNiuPlayActivity.class, play).setup();
        settle();
        return controller.get();
    }

    @After
    public void close() {
        // The null check covers tests that fail inside openLiveRow before the controller is
        // assigned.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The forms posted since the last call, as "path name=value&...". */
    private static List<String> posts() {
        return server.takeRequests().stream().filter(r -> r.method.equals("POST"))
                .map(r -> r.path + " " + String.join("&", r.fields)).collect(Collectors.toList());
    }

    @Test
    public void liveRowOpensThePlayerWithCommentsRewardsViewersAndExit() throws Exception {
        QiNiuPlayActivity play = openLiveRow();
        List<String> calls = requests();
        // The player posts for the stream detail, then gets the latest event and the first comment
        // page, where an empty offset means the newest page.
        assertTrue(calls.containsAll(Arrays.asList("POST /api/q_live/detail",
                "GET /api/u_live/latest_event?p=live&recordid=r1&maxtype=3",
                "GET /api/u_list/get?p=comment&type=9&len=5&articleid=r1&offset=")));
        View screen = play.findViewById(R.id.qiniu_player_root);
        assertTrue(texts(screen).containsAll(Arrays.asList("球鞋开箱", "主播小明", "12", "土豪甲", "送出 跑车")));
        assertEquals(Arrays.asList("第一条", "第二条"), texts(play.findViewById(R.id.ucloud_comment_list)));

        play.findViewById(R.id.qi_niu_bottom_send_gift).performClick();
        // A gift tap while logged out produces only the login toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        play.findViewById(R.id.qi_niu_bottom_chat).performClick();
        EditText say = (EditText) play.findViewById(R.id.ucloud_say);
        assertEquals(View.VISIBLE, say.getVisibility());
        // The first send has empty input and gives the empty-content toast. The single post
        // checked below shows that this send posted nothing.
        say.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        say.setText("好鞋");
        say.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // The reply goes out with an empty idfaadfa field, the record id r1 and type 9.
        assertEquals(Arrays.asList("/api/u_reply/create idfaadfa=&articleid=r1&content=好鞋&type=9"), posts());
        // A successful send clears the input box.
        assertEquals("", say.getText().toString());

        // Settles repeatedly until the viewer count changes from 12 to 15, or until 8 seconds
        // pass. Either way, the refresh calls are checked next.
        long begin = System.currentTimeMillis();
        while (!texts(screen).contains("15") && System.currentTimeMillis() - begin < 8000) {
            settle();
        }
        calls = requests();
        assertTrue(calls.containsAll(Arrays.asList("GET /api/q_live/info?steamid=s1",
                "GET /api/u_live/events?p=live&recordid=r1&maxtype=3&time=100",
                "GET /api/u_list/latest?p=comment&type=9&len=5&articleid=r1&offset="
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-11-02 20:01:00").getTime() / 1000)));

        // The rank area opens SendGiftRankActivity, and the record id goes in the "id" extra.
        play.findViewById(R.id.rank_container).performClick();
        Intent rank = shadowOf(play).getNextStartedActivity();
        assertEquals(SendGiftRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("r1", rank.getStringExtra("id"));

        // Back does not leave directly. It first shows a confirm dialog, and the black_user_enter
        // button in that dialog finishes the player.
        play.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(texts(exit.getWindow().getDecorView()).contains("是否退出直播？"));
        exit.findViewById(R.id.black_user_enter).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void giftsAreSentAsTheServerAllowsAndRechargeStaysUnpaidUnlessPaid() {
        login("u1", "甲");
        QiNiuPlayActivity play = openLiveRow();
        requests();
        View picker = openPicker(play);
        // The picker lists the user's balance of 3 and the gift prices.
        assertTrue(texts(picker).containsAll(Arrays.asList("余额: 3", "1", "10")));
        ViewGroup grid = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.scrollLayout)).getChildAt(0);
        // Send stays disabled until a gift is chosen.
        assertFalse(picker.findViewById(R.id.gif_send).isEnabled());
        // Choosing the second gift shows its gift_status mark. Send then posts give_gift, and the
        // server's refusal comes back as the not-enough-diamonds toast.
        grid.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.gift_status).getVisibility());
        picker.findViewById(R.id.gif_send).performClick();
        settle();
        assertEquals(Arrays.asList("/api/product/give_gift goods_id=g2&recordid=r1&to_userid=u9"), posts());
        assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());

        // No payment answer is primed here, so the payment screen's result ends in the cancel
        // toast and only the buy form is posted.
        pay(play, R.id.gift_five);
        assertEquals(Arrays.asList("/api/product/buy name=张三&phone=13800000000&address=_&goods_id=123&goods_count=1"), posts());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // Primes the next payment screen to report success. This recharge therefore also posts
        // pay_result with the charge and payment numbers, and shows the success toast.
        Pingpp.answerNextPayment("success");
        pay(play, R.id.gift_ten);
        assertEquals(Arrays.asList("/api/product/buy name=张三&phone=13800000000&address=_&goods_id=124&goods_count=1",
                "/api/user/pay_result chId=ch_1&payNo=no_1"), posts());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the gift popup and requires the gift list to be fetched with login_type 3. It returns
     * the popup's content view for the caller to click in.
     */
    private static View openPicker(QiNiuPlayActivity play) {
        play.findViewById(R.id.qi_niu_bottom_send_gift).performClick();
        settle();
        assertTrue(requests().contains("GET /api/product/gift_roll?p=mall&login_type=3"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Recharges through the picker; the Ping++ stand-in answers the activity as Ping++ would. */
    private static void pay(QiNiuPlayActivity play, int pack) {
        View picker = openPicker(play);
        picker.findViewById(R.id.gift_charge).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.money_container).getVisibility());
        picker.findViewById(pack).performClick();
        settle();
        Intent payment = shadowOf(play).getNextStartedActivityForResult().intent;
        // setup() runs the payment screen far enough to set its result before that result is read.
        Activity payScreen = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(play).receiveResult(payment, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        settle();
    }
}
