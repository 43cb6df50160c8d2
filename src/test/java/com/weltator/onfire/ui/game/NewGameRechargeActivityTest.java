/*
 * Tests NewGameRechargeActivity, which the home screen's diamond counter opens. It shows the
 * balance and products, and a popup of diamond packs. buy() taps a pack, lets settle() finish the
 * order post, builds the PaymentActivity from the intent that was started, and hands its result
 * code and intent back to the recharge screen as the system would. Pingpp.answerNextPayment sets
 * what that payment screen answers. Tests check that only a success goes on to confirm the payment
 * and reload the balance.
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
import android.widget.ListView;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewGameRechargeActivityTest extends ServerTest {

    static NewGameRechargeActivity openFromHome() {
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        home.findViewById(R.id.home_diamond_count_container).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Drains the home screen's requests, so checks start from the recharge screen's own.
        requests();
        return start(NewGameRechargeActivity.class, next);
    }

    static View openPacks(NewGameRechargeActivity recharge) {
        recharge.findViewById(R.id.new_game_recharge_recharge).performClick();
        // The packs are shown in a popup window, so its content view comes from the application
        // shadow rather than the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a pack and lets the payment screen answer, as the system hands its result back. */
    static void buy(NewGameRechargeActivity recharge, View packs, int pack) {
        packs.findViewById(pack).performClick();
        settle();
        Intent payment = shadowOf(recharge).getNextStartedActivity();
        // setup() runs the payment screen's lifecycle so that it sets its result before that
        // result is read.
        Activity answer = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(recharge).receiveResult(payment, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        settle();
    }

    @Test
    public void diamondButtonOpensBalancesPacksAndProductsAndAnUnpaidPurchaseChangesNothing() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameRechargeActivity recharge = openFromHome();
        // The two loads run in no fixed order, so they are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("GET /api/score/current?p=small&login_type=3",
                "GET /api/product/fantasy?p=mall&login_type=3")), new HashSet<>(requests()));
        assertTrue(texts(recharge.getWindow().getDecorView()).containsAll(Arrays.asList("35", "1200", "1钻石=10金币")));
        assertEquals(Arrays.asList("范特西道具", "双倍卡", "500金币", "球星签名球", "199元", "更多"),
                rows((ListView) recharge.findViewById(R.id.new_game_recharge_list_view)));

        View packs = openPacks(recharge);
        assertTrue(texts(packs).containsAll(Arrays.asList("60钻石", "6元", "1980钻石", "198元", "余额: 35",
                "1元可兑换10钻石")));
        // gift_3 orders goods d300. With no answer set beforehand, the payment comes back as
        // cancelled and nothing more is sent.
        buy(recharge, packs, R.id.gift_3);
        assertEquals(Arrays.asList("POST /api/product/buy [name=测试用户, phone=13000000000, address=_, goods_id=d300, "
                + "goods_count=1]"), calls());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAPaymentAnsweredSuccessIsConfirmedAndReloadsTheBalance() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameRechargeActivity recharge = openFromHome();
        requests();
        Pingpp.answerNextPayment("fail");
        buy(recharge, openPacks(recharge), R.id.gift_1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves only the order post; no confirmation and no balance reload.
        assertEquals(1, calls().size());

        Pingpp.answerNextPayment("success");
        buy(recharge, openPacks(recharge), R.id.gift_6);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A success confirms with the charge id and number returned by the payment, then asks for
        // the balance again. gift_6 orders d1980.
        assertEquals(Arrays.asList("POST /api/product/buy [name=测试用户, phone=13000000000, address=_, goods_id=d1980, "
                + "goods_count=1]", "POST /api/user/pay_result [chId=ch_1, payNo=no_1]", "GET /api/score/current"), calls());
    }
}
