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

    static final String URL = "https://store.sportsnews.example/goods/73";

    /** The window shown last: a popup or dialog over the activity. */
    static View popup() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    @Test
    public void shopPageLoadsItsUrlAndItsMenuNeedsLoginForTheService() {
        YouZanWebActivity shop = start(YouZanWebActivity.class, intent(YouZanWebActivity.class).putExtra("url", URL));
        WebView web = ((PullToRefreshWebView) shop.findViewById(R.id.youzan_web_view)).getRefreshableView();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());

        shop.getRightMenu().performClick();
        assertEquals(Arrays.asList("分享", "联系客服", "取消"), texts(popup()));
        popup().findViewById(R.id.popup_window_youzan_link).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        login("u1", "小明");
        shop = start(YouZanWebActivity.class, intent(YouZanWebActivity.class).putExtra("url", URL));
        web = ((PullToRefreshWebView) shop.findViewById(R.id.youzan_web_view)).getRefreshableView();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        shop.getRightMenu().performClick();
        popup().findViewById(R.id.popup_window_youzan_link).performClick();
        assertTrue(shadowOf(shop).getNextStartedActivity().getDataString().contains("targetId=YOUR_CUSTOMER_SERVICE_ID"));
        settle();
        shop.getRightMenu().performClick();
        popup().findViewById(R.id.popup_window_youzan_share).performClick();
        settle();
        assertTrue(texts(popup()).containsAll(Arrays.asList("微信好友", "复制链接")));
    }
}
