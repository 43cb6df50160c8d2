/*
 * Opens the home screen's circle tab and inspects its hot, followed and newest feeds against the
 * DATA stub server. openCircle() must run first because it sets home, which feed() searches for a
 * fragment of a given class whose view sits directly in the circle pager. One test checks each
 * feed's first page, its rows and header links, and that a CommentEvent on the default EventBus
 * reloads the newest feed. The other checks when the hot feed asks for a next page.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.event.CommentEvent;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.widget.TabView;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.Test;

public class PostFeedsTest extends CircleTest {

    /**
     * Set by openCircle() and read by feed(); null until openCircle() runs.
     */
    private HomeActivity home;

    private void openCircle() {
        serve(DATA);
        home = start(HomeActivity.class, intent(HomeActivity.class));
        TabView tabs = (TabView) home.findViewById(R.id.home_tab_view);
        ((ViewGroup) tabs.findViewById(R.id.custom_tabs)).getChildAt(4).performClick();
        settle();
    }

    private ListView feed(Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Matching the parent as well as the class picks the instance whose view is a direct
            // child of the circle pager. getView() must be non-null for every fragment of the
            // wanted type.
            if (type.isInstance(f) && f.getView().getParent() == home.findViewById(R.id.circle_view_pager)) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.some_user_publish_list_view))
                        .getRefreshableView();
            }
        }
        // Fails the test with the class name when no matching fragment is in the pager.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void hotFollowedAndNewestFeedsShowTheirPostsAndOpenThem() {
        openCircle();
        List<String> calls = calls();
        // The three first-page requests are checked regardless of their order.
        assertTrue(calls.containsAll(Arrays.asList("GET /api/post/hot?p=circle&excludeids=&offset=&len=12",
                "GET /api/user/follow_posts?p=circle&offset=&len=12", "GET /api/topic/isNew?p=circle&offset=&len=12")));

        ListView hot = feed(HotPostFragment.class);
        assertEquals("热帖1", texts(hot.getChildAt(0)).get(0));
        assertTrue(texts(hot.getChildAt(0)).contains("评论(1)"));
        clickRow(hot, 0);
        assertEquals("HotPostItemDetailActivity Bundle[{id=h1}]", opened());

        ListView followed = feed(AttentionFragment.class);
        List<String> shown = texts(followed);
        assertEquals(Arrays.asList("紫金老球迷", "加时赛最后一攻该不该叫暂停？"), shown.subList(0, 2));
        // The followed feed shows no view-all link, unlike the newest feed checked below.
        assertFalse(shown.contains("查看全部"));
        clickRow(followed, 1);
        assertEquals("HotPostItemDetailActivity Bundle[{id=7003}]", opened());
        ((ViewGroup) followed.findViewById(R.id.attention_hot_user_container)).getChildAt(0).performClick();
        assertTrue(opened().startsWith("SomeUserActivity"));

        ListView newest = feed(CircleNewestFragment.class);
        assertEquals(Arrays.asList("今夜谁是MVP", "查看全部", "主场球票怎么买"), texts(newest).subList(0, 3));
        ((ViewGroup) newest.findViewById(R.id.attention_hot_user_container)).getChildAt(0).performClick();
        assertEquals("HotDetailActivity", opened().split(" ")[0]);
        newest.findViewById(R.id.attention_hot_user_all).performClick();
        assertEquals("AllTopicActivity null", opened());
        // Drains earlier calls so the reload triggered by the CommentEvent can be seen alone.
        calls();
        EventBus.getDefault().post(new CommentEvent());
        settle();
        assertTrue(calls().contains("GET /api/topic/isNew?p=circle&offset=&len=12"));
    }

    @Test
    public void aFullPageAsksForTheNextFromItsOffsetAndAShortPageEndsPaging() {
        openCircle();
        ListView hot = feed(HotPostFragment.class);
        calls();
        // Scrolling to position 12, the end of a full first page of 12, asks for the next page
        // with offset=h12 rather than a numeric index.
        hot.setSelection(12);
        settle();
        assertEquals(Arrays.asList("GET /api/post/hot?p=circle&excludeids=&offset=h12&len=12"), calls());
        // The second page adds one post, giving 13 rows; a page shorter than 12 ends paging, so
        // scrolling to the end again must send nothing.
        assertEquals(13, hot.getAdapter().getCount());
        hot.setSelection(12);
        settle();
        assertEquals("热帖13", texts(hot.getChildAt(hot.getChildCount() - 1)).get(0));
        assertEquals(Arrays.asList(), calls());
    }
}
