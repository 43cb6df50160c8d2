/*
 * Exercises the mall screen, whose shop page sits in an EquipColumnsView, together with the
 * order-centre and shop web pages. The right-hand menu sends a guest to login and a signed-in user
 * to the customer-service conversation. A logout event replaces the page's bridge, the share popup
 * copies the shop address to the clipboard, and back finishes the activity. menu() and find() are
 * the helpers the tests use to reach a popup item and the embedded view.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mall.sdk.WebViewHelper;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.ui.equip.EquipColumnsView;
import com.weltator.onfire.ui.login.LoginActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OnFireMallActivityTest extends ServerTest {
    /**
     * Address that every mall page is expected to load first and that the copy-link option puts on
     * the clipboard.
     */
    private static final String SHOP = "https://wap.koudaitong.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS";

    /**
     * Clicks the right-hand menu button, then clicks the item with the given id inside the most
     * recently shown popup window, and lets pending work run so the following assertions see the
     * result.
     */
    private static void menu(Activity a, int item) {
        a.findViewById(R.id.menu_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        settle();
    }

    /**
     * Depth-first search that returns the first EquipColumnsView in the tree. Children are
     * searched before the view itself, and a view that is not a group and is not an
     * EquipColumnsView yields null. For example, a decor view holding a frame that holds the
     * columns view returns it after two levels of recursion.
     */
    private static EquipColumnsView find(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EquipColumnsView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof EquipColumnsView ? (EquipColumnsView) v : null;
    }

    @Test
    public void shopPageWithShareServiceAndBack() {
        serve("src/test/resources/server/mall");
        OnFireMallActivity a = start(OnFireMallActivity.class, intent(OnFireMallActivity.class));
        EquipColumnsView columns = find(a.getWindow().getDecorView());
        assertEquals(SHOP, shadowOf(columns.getWebView()).getLastLoadedUrl());

        // Without a login, the link item opens LoginActivity instead of the chat.
        menu(a, R.id.popup_window_youzan_link);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The guest bridge is kept so that, after the logout event, assertNotSame can prove a new
        // WebViewHelper was created.
        WebViewHelper guestBridge = columns.getBridge();
        login("u1", "球迷");
        EventBus.getDefault().post(new LogoutEvent());
        assertNotSame(guestBridge, columns.getBridge());
        menu(a, R.id.popup_window_youzan_link);
        // Once signed in, the same item opens the customer-service conversation through a data URI
        // that holds the target id.
        String chat = shadowOf(a).getNextStartedActivity().getData().toString();
        assertTrue(chat, chat.contains("/conversation/customer_service?targetId="));

        menu(a, R.id.popup_window_youzan_share);
        // The share option opens a second popup, so getLatestPopupWindow now returns that popup
        // rather than the menu.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.layout_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHOP, clip.getPrimaryClip().getItemAt(0).getText().toString());

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void orderCentreAndShopOpenForTheSignedInUser() {
        serve("src/test/resources/server/mall");
        login("u1", "球迷");
        MyOrderActivity orders = start(MyOrderActivity.class, intent(MyOrderActivity.class));
        WebView page = ((PullToRefreshWebView) orders.findViewById(R.id.my_order_web_view)).getRefreshableView();
        // The order centre loads the user-centre page with a query appended, so only the prefix is
        // compared.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://wap.koudaitong.com/v2/showcase/usercenter?"));
        YouZanMallActivity shop = start(YouZanMallActivity.class, intent(YouZanMallActivity.class));
        page = ((PullToRefreshWebView) shop.findViewById(R.id.my_order_web_view)).getRefreshableView();
        assertEquals(SHOP, shadowOf(page).getLastLoadedUrl());
    }
}
