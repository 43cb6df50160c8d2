/*
 * Runs the home screen's news tabs from a column list stored in preferences. Each tab loads its
 * feed with the query that its column entry implies. The first page mixes many row types: focus
 * slider, headline, gallery, vote, lottery, match, guess, live room and column article. Scrolling
 * to the end requests the next page, a read article keeps its grey title through a refresh, and
 * the other tabs load the person roll and a tag feed. row() and list() let the assertions reach
 * any adapter row of any tab.
 */
package com.weltator.onfire.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsTabViewTest extends ServerTest {

    /**
     * Builds the row straight from the adapter with no view to recycle, so rows outside the
     * visible area can be checked too.
     */
    static List<String> row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * Finds a page's fragment by the tag FragmentPagerAdapter gives it, "android:switcher:" plus
     * the pager id and the page index, then unwraps the pull-to-refresh view to reach the inner
     * ListView.
     */
    static ListView list(HomeActivity home, int page) {
        NewsFragment fragment = (NewsFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return ((NewsView) fragment.getView()).getListView().getRefreshableView();
    }

    @Test
    public void channelsLoadTheirFeedsShowTypedRowsPageOnAndKeepReadMarks() {
        serve("src/test/resources/server/news/feed");
        // Three columns are stored: a plain column with id 1 and focus 6, one flagged as the
        // person list, and one tag column. Each entry's flags decide which request its tab makes.
        RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE).edit()
                .putString("news_columns_data", "[{\"columnid\":\"1\",\"title\":\"推荐\",\"focus\":\"6\"},"
                        + "{\"title\":\"人物\",\"isManList\":true},{\"title\":\"湖人\",\"is_tag\":true,\"tag_info\":\"湖人\"}]")
                .commit();
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        // is_top=1 goes with every page of this column, while focus=6 appears only on the first
        // page, as the paging request further down shows.
        assertTrue(requests().contains("GET /api/news/roll?len=20&singleMatch=1&columnid=1&focus=6&is_top=1"));
        NewsTabView tabs = (NewsTabView) ((com.weltator.onfire.widget.TabView) home.findViewById(R.id.home_tab_view)).getTabView(0);
        assertTrue(texts(tabs.mTabs).containsAll(Arrays.asList("推荐", "人物", "湖人")));

        ListView list = list(home, 0);
        assertEquals(22, list.getAdapter().getCount());
        assertTrue(texts(list.getChildAt(0)).contains("焦点"));
        View slide = list.getChildAt(0).findViewById(com.daimajia.slider.library.R.id.description);
        // The slider's click listener sits on an ancestor of the description text, so the loop
        // climbs parents until it reaches the view that handles clicks.
        while (!slide.hasOnClickListeners()) {
            slide = (View) slide.getParent();
        }
        slide.performClick();
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("article_id"));
        assertTrue(row(list, 1).containsAll(Arrays.asList("头条", "评论(7)")));
        assertTrue(row(list, 2).containsAll(Arrays.asList("图集", "9")));
        assertTrue(row(list, 3).containsAll(Arrays.asList("谁夺冠", "湖人", "勇士")));
        assertTrue(row(list, 4).containsAll(Arrays.asList("抽球鞋", "开奖进度: 45.5%")));
        assertTrue(row(list, 5).containsAll(Arrays.asList("常规赛", "湖人", "勇士", "101 - 99", "集锦")));
        assertTrue(row(list, 6).contains("猜胜负"));
        assertTrue(row(list, 7).containsAll(Arrays.asList("直播间", "12人在看")));
        // The column row is built directly so that its VIP icon can be checked; for this article
        // the icon is visible.
        View column = list.getAdapter().getView(8, null, list);
        assertTrue(texts(column).containsAll(Arrays.asList("专栏文", "评论(3)")));
        assertEquals(View.VISIBLE, column.findViewById(R.id.vip_icon).getVisibility());

        // Selecting the last position, 21, triggers the next page at offset 20, which equals the
        // page length. The count stays 22, and position 21 then shows "新闻21".
        list.setSelection(21);
        settle();
        assertEquals(Arrays.asList("GET /api/news/roll?len=20&singleMatch=1&columnid=1&offset=20&is_top=1"), requests());
        assertEquals(22, list.getAdapter().getCount());
        assertTrue(row(list, 21).contains("新闻21"));

        // performItemClick with a null view still reaches the list's item listener, here for the
        // headline at position 1.
        list.performItemClick(null, 1, 1);
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A read title uses the newsSummary colour. The row is rebuilt once after the click and
        // again after the first tab is tapped, which reloads page one, to show that the mark
        // survives both.
        int read = home.getResources().getColor(R.color.newsSummary);
        TextView title = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_title);
        assertEquals(read, title.getCurrentTextColor());
        ((ViewGroup) home.findViewById(R.id.custom_tabs)).getChildAt(0).performClick();
        settle();
        assertTrue(requests().contains("GET /api/news/roll?len=20&singleMatch=1&columnid=1&focus=6&is_top=1"));
        title = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_title);
        assertEquals(read, title.getCurrentTextColor());
        assertEquals(22, list.getAdapter().getCount());

        // Pages 1 and 2 load only when selected, each with its own request: the person list calls
        // manRoll, and the tag column sends its tag URL-encoded.
        ViewPager pager = tabs.mViewPager;
        pager.setCurrentItem(1);
        settle();
        assertEquals(Arrays.asList("GET /api/news/manRoll?len=20"), requests());
        assertTrue(row(list(home, 1), 0).contains("人物专访"));
        pager.setCurrentItem(2);
        settle();
        assertEquals(Arrays.asList("GET /api/tag/news?p=article&tag=%E6%B9%96%E4%BA%BA"), requests());
        assertTrue(row(list(home, 2), 0).contains("湖人新闻"));
    }
}
