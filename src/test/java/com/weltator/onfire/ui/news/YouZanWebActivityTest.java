/*
 * Checks the shop web screen: it loads the address passed in the "url" extra, and its right-hand
 * menu offers share, customer service and cancel. A guest choosing the service item is sent to
 * login, and a signed-in user gets a conversation intent. The share item opens a second window
 * with the share targets. popup() finds whichever window currently holds a given view.
 */
package com.weltator.onfire.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.login.LoginActivity;

import java.util.Arrays;

import org.junit.Test;

public class YouZanWebActivityTest extends ServerTest {

    /**
     * Address passed to the screen, which its web view must load unchanged.
     */
    static final String URL = "https://store.sportsnews.example/goods/73";

    /** The popup or dialog shown last that holds the view with this id. */
    public static View popup(int id) {
        // Roots are scanned from the newest name back, so the most recently added shown window
        // that holds the id is returned before older ones such as the activity itself.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; ; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            if (root.isShown() && root.findViewById(id) != null) return root;
        }
    }

    @Test
    public void shopPageLoadsItsUrlAndItsMenuNeedsLoginForTheService() {
        YouZanWebActivity shop = start(YouZanWebActivity.class, intent(YouZanWebActivity.class).putExtra("url", URL));
        WebView web = ((PullToRefreshWebView) shop.findViewById(R.id.youzan_web_view)).getRefreshableView();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());

        shop.getRightMenu().performClick();
        // The service entry is the view with id popup_window_youzan_link, which is also the id
        // used to find the popup.
        assertEquals(Arrays.asList("分享", "客服", "取消"), texts(popup(R.id.popup_window_youzan_link)));
        popup(R.id.popup_window_youzan_link).findViewById(R.id.popup_window_youzan_link).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        login("u1", "小明");
        // After login a new activity instance is started, and it loads the same address.
        shop = start(YouZanWebActivity.class, intent(YouZanWebActivity.class).putExtra("url", URL));
        web = ((PullToRefreshWebView) shop.findViewById(R.id.youzan_web_view)).getRefreshableView();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        shop.getRightMenu().performClick();
        popup(R.id.popup_window_youzan_link).findViewById(R.id.popup_window_youzan_link).performClick();
        // The conversation intent's data string carries the configured service id as targetId.
        assertTrue(shadowOf(shop).getNextStartedActivity().getDataString().contains("targetId=YOUR_CUSTOMER_SERVICE_ID"));
        // settle() lets the menu close before it is opened again, so popup() finds the new menu
        // window.
        settle();
        shop.getRightMenu().performClick();
        popup(R.id.popup_window_youzan_link).findViewById(R.id.popup_window_youzan_share).performClick();
        settle();
        // The share window is located through tv_option_1, and it lists the share targets
        // including copy link.
        assertTrue(texts(popup(R.id.tv_option_1)).containsAll(Arrays.asList("微信好友", "复制链接")));
    }
}
