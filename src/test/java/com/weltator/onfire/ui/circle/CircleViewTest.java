/*
 * Tests the circle tab of HomeActivity and the all-topics page against the circle data folder.
 * openCircleTab taps the fifth tab button and returns the fifth tab view as a CircleView. The
 * first test walks the tab: topic groups, a topic tap, the hot-post page, the publish button
 * before and after login, the top-fifty page and the left drawer. The second opens the tab with
 * data that lacks the config tabs. The third checks that a topic group folds to eight topics on
 * AllTopicActivity.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.weltator.onfire.R;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.user.PublishPostActivity;
import com.weltator.onfire.widget.TabView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CircleViewTest extends CircleTest {

    private static CircleView openCircleTab(HomeActivity home) {
        TabView tabs = (TabView) home.findViewById(R.id.home_tab_view);
        ((ViewGroup) tabs.findViewById(R.id.custom_tabs)).getChildAt(4).performClick();
        settle();
        return (CircleView) tabs.getTabView(4);
    }

    @Test
    public void circleTabShowsTopicGroupsAndOpensTopicsPublishAndTopFifty() {
        serve(DATA);
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        // This discards the calls made at start, so the check below sees only what opening the tab
        // asks for.
        calls();
        CircleView circle = openCircleTab(home);
        assertTrue(calls().contains("GET /api/topic/home?p=circle"));
        // The four page labels share circle_topic's parent.
        assertEquals(Arrays.asList("话题", "热帖", "关注", "最新"),
                texts((View) circle.findViewById(R.id.circle_topic).getParent()));
        ViewGroup groups = (ViewGroup) circle.findViewById(R.id.topic_grid_contaienr);
        List<String> shown = texts(groups);
        assertEquals(Arrays.asList("热门话题", "范特西心得", "今夜谁是MVP"), shown.subList(0, 3));
        // 范特西心得 appears once in all the group texts, so no group or topic is shown twice.
        assertEquals(1, shown.stream().filter("范特西心得"::equals).count());

        GridView first = (GridView) groups.getChildAt(0).findViewById(R.id.topic_grid_close);
        // Row 1 of the first group's folded grid is topic 41, and it reaches HotDetailActivity as
        // the "hot" parcelable.
        clickRow(first, 1);
        Intent topic = shadowOf(home).getNextStartedActivity();
        assertEquals(HotDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("41", ((TopicsResponse.Topic) topic.getParcelableExtra("hot")).id);

        circle.findViewById(R.id.circle_hot_post).performClick();
        // The hot-post label switches the pager to page 1.
        assertEquals(1, ((ViewPager) circle.findViewById(R.id.circle_view_pager)).getCurrentItem());

        circle.findViewById(R.id.circe_post_button).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without a user, the publish button only shows a toast and starts nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        login("u1000", "我");
        circle.findViewById(R.id.circe_post_button).performClick();
        ShadowActivity.IntentForResult publish = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PublishPostActivity.class.getName(), publish.intent.getComponent().getClassName());
        // Once logged in, the publish screen is started for a result with request code 21.
        assertEquals(21, publish.requestCode);

        circle.findViewById(R.id.onfire_fifty).performClick();
        assertEquals(OnfireFiftyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        circle.findViewById(R.id.menu_left).performClick();
        settle();
        // menu_left opens the home drawer from its start edge.
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }

    @Test
    public void theCircleTabOpensBeforeTheAppConfigHasBroughtItsTabs() {
        serve(DATA + "/none");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        CircleView circle = openCircleTab(home);
        // Without the config, the pager has no pages, and opening the tab still works.
        assertEquals(0, ((ViewPager) circle.findViewById(R.id.circle_view_pager)).getAdapter().getCount());
    }

    @Test
    public void aGroupOfMoreThanEightTopicsShowsEightUntilOpenedAndTheAllTopicsPageListsTheGroups() {
        serve(DATA);
        AllTopicActivity all = start(AllTopicActivity.class, intent(AllTopicActivity.class));
        assertEquals(Arrays.asList("GET /api/topic/home?p=circle"), calls());
        ViewGroup groups = (ViewGroup) all.findViewById(R.id.topic_grid_contaienr);
        View hot = groups.getChildAt(0);
        View teams = groups.getChildAt(1);
        // The first group's toggle is not shown.
        assertFalse(hot.findViewById(R.id.circle_open_or_close_togger).isShown());
        View toggle = teams.findViewById(R.id.circle_open_or_close_togger);
        List<String> closed = texts(teams);
        assertEquals(Arrays.asList("球队主场", "展开"), closed.subList(0, 2));
        // The group's texts are its title, the toggle label 展开 and then the topics. Subtracting
        // those two leaves 8 topics, and 马刺主场 is among the ones folded away.
        assertEquals(8, closed.size() - 2);
        assertFalse(closed.contains("马刺主场"));

        toggle.performClick();
        settle();
        List<String> open = texts(teams);
        assertEquals("收起", open.get(1));
        // Opened, the toggle reads 收起 and all 9 topics show, including 马刺主场.
        assertEquals(9, open.size() - 2);
        assertTrue(open.contains("马刺主场"));
        toggle.performClick();
        settle();
        // Closing again brings back exactly the folded texts.
        assertEquals(closed, texts(teams));
    }
}
