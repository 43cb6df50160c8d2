/*
 * Checks the subscription feed page on the home screen across logged-out and logged-in starts,
 * together with the tag screen that changes what it shows. Preferences are seeded so the pager
 * holds a single subscribe column, and feed() looks up its fragment by the tag
 * FragmentPagerAdapter gives page 0. Each subscribe or unsubscribe tap is followed by a check of
 * the request sent and of where the tag chip moved. Leaving the tag screen must make the feed ask
 * for its first page again.
 */
package com.weltator.onfire.ui.news.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SubscribeNewsFragmentTest extends ServerTest {

    /**
     * The exact request the feed sends for its first page, with an empty offset.
     */
    static final String FEED = "GET /api/tag/tag_news?p=article&len=12&offset=&login_type=3";

    static View feed(HomeActivity home) {
        // The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> form, here
        // for position 0.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
    }

    @Test
    public void subscribedFeedNeedsLoginRefreshesAndReloadsAfterChoosingTags() {
        serve("src/test/resources/server/news/subscribe");
        // Written before the home screen starts, so the column list it reads holds only the
        // subscribe feed.
        RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE).edit()
                .putString("news_columns_data", "[{\"title\":\"订阅\",\"feedType\":\"subscribe\"}]").commit();
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        // Logged out, the feed sends no tag_news request and shows its empty layout, whose
        // subscribe button only toasts.
        assertTrue(requests().stream().noneMatch(r -> r.contains("tag_news")));
        assertEquals(View.VISIBLE, feed(home).findViewById(R.id.layout_empty).getVisibility());
        feed(home).findViewById(R.id.start_subscribe_activity).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("u1", "小明");
        // Restarted after login so the feed loads with the new session.
        home = start(HomeActivity.class, intent(HomeActivity.class));
        assertTrue(requests().contains(FEED));
        PullToRefreshListView list = (PullToRefreshListView) feed(home).findViewById(R.id.list_view);
        assertEquals(View.GONE, feed(home).findViewById(R.id.layout_empty).getVisibility());
        assertTrue(texts(list).containsAll(Arrays.asList("管理订阅", "订阅的新闻")));
        // Two adapter rows: the manage-subscriptions row and one news item.
        assertEquals(2, list.getRefreshableView().getAdapter().getCount());
        // Pulling to refresh repeats exactly the first-page request.
        list.setRefreshing(true);
        settle();
        assertEquals(Arrays.asList(FEED), requests());

        feed(home).findViewById(R.id.manage_subscribe_tag).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        CreateSubscribeActivity tags = start(CreateSubscribeActivity.class, next);
        assertEquals(Arrays.asList("GET /api/tag/all_tags?p=article&login_type=3"), requests());
        ViewGroup sections = (ViewGroup) tags.findViewById(R.id.subscribe_container);
        // Each section lists its title, its tag chips and a hint; here there is one subscribed tag
        // and one team tag.
        assertEquals(Arrays.asList("我的订阅", "湖人", "点击取消订阅", "球队", "勇士", "点击添加订阅"), texts(sections));

        ((ViewGroup) sections.getChildAt(1).findViewById(R.id.create_subscribe_un_select_container)).getChildAt(0).performClick();
        settle();
        // The click above taps the first chip in the team section, which posts a subscribe with
        // the user and tag id and moves that chip up into the subscribed section.
        assertEquals("[userid=u1, tagid=t2]", server.takeRequests().get(0).fields.toString());
        assertEquals(Arrays.asList("我的订阅", "湖人", "勇士", "点击取消订阅"), texts(sections));
        ((ViewGroup) sections.getChildAt(0).findViewById(R.id.create_subscribe_un_select_container)).getChildAt(0).performClick();
        settle();
        // Tapping the first chip under the subscribed section unsubscribes it, and it drops back
        // into the team section below.
        assertEquals(Arrays.asList("POST /api/tag/de_sub?p=article&login_type=3"), requests());
        assertEquals(Arrays.asList("我的订阅", "勇士", "点击取消订阅", "球队", "湖人", "点击添加订阅"), texts(sections));

        // Backing out of the tag screen makes the feed ask for its first page again.
        tags.onBackPressed();
        settle();
        assertTrue(requests().contains(FEED));
    }
}
