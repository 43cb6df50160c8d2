/*
 * Drives the hot-news screen against recorded server replies. The hot list loads on start, and its
 * rows open either the article web page or the purchase screen. A keyword search swaps the hot
 * list for a results list, and the delete button swaps it back. Each check on requests() compares
 * the exact calls made since the previous read, so reading the log also resets what the next check
 * sees.
 */
package com.weltator.onfire.ui.news.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.news.payNews.SubscribeNewsActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HotNewsActivityTest extends ServerTest {

    /**
     * Class name of the next activity the screen started; one must have been started, since
     * getComponent is called on what getNextStartedActivity returns.
     */
    static String opened(HotNewsActivity hot) {
        return shadowOf(hot).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hotListAndSearchOpenArticlesAndKeepPaidOnesBehindThePurchase() {
        serve("src/test/resources/server/news/hot");
        HotNewsActivity hot = start(HotNewsActivity.class, intent(HotNewsActivity.class));
        // Opening the screen makes a single roll request with an empty offset, which asks for the
        // first page.
        assertEquals(Arrays.asList("GET /api/read/roll?p=article&offset="), requests());
        ListView list = ((PullToRefreshListView) hot.findViewById(R.id.hot_news_list_view)).getRefreshableView();
        assertEquals("24小时热门", ((TextView) hot.findViewById(R.id.search_title_text)).getText().toString());
        // Texts flatten row by row, and each row gives a number, a title and a comment label, so
        // two rows give six strings.
        assertEquals(Arrays.asList("1", "热门一", "评论(99)", "2", "热门付费", "评论(0)"), texts(list));
        // The first row opens the article web view, while the second, a paid one, routes to the
        // purchase screen instead.
        list.performItemClick(null, 0, 0);
        assertEquals(WebViewActivity.class.getName(), opened(hot));
        list.performItemClick(null, 1, 1);
        assertEquals(SubscribeNewsActivity.class.getName(), opened(hot));

        EditText input = (EditText) hot.findViewById(R.id.search_text);
        // Searching with an empty box only shows a toast; no request goes out, as the exact
        // request check after the real search shows.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        input.setText("湖人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The typed keyword travels percent-encoded, with a page length of 12 and no offset.
        assertEquals(Arrays.asList("GET /api/search/get?p=article&len=12&keyword=%E6%B9%96%E4%BA%BA"), requests());
        assertEquals("搜索\"湖人\"", ((TextView) hot.findViewById(R.id.search_title_text)).getText().toString());
        View search = hot.findViewById(R.id.search_news_container);
        // Results replace the hot list instead of sitting under it: the hot list is GONE while the
        // search container shows.
        assertEquals(View.GONE, hot.findViewById(R.id.hot_news_list_view).getVisibility());
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.list_view)).getRefreshableView();
        assertEquals(2, results.getAdapter().getCount());
        assertTrue(texts(results.getAdapter().getView(0, null, results)).contains("湖人专栏"));
        assertTrue(texts(results.getAdapter().getView(1, null, results)).contains("湖人战报"));
        // In the results the order flips: the column row goes to the purchase screen and the
        // report row to the web view.
        results.performItemClick(null, 0, 0);
        assertEquals(SubscribeNewsActivity.class.getName(), opened(hot));
        results.performItemClick(null, 1, 1);
        assertEquals(WebViewActivity.class.getName(), opened(hot));

        // The delete button undoes the whole search: the text is cleared, the results are hidden,
        // and the hot list and its title come back.
        hot.findViewById(R.id.search_del).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, hot.findViewById(R.id.hot_news_list_view).getVisibility());
        assertEquals("24小时热门", ((TextView) hot.findViewById(R.id.search_title_text)).getText().toString());
    }

    @Test
    public void aNewSearchAsksForItsFirstPage() {
        serve("src/test/resources/server/news/hot");
        HotNewsActivity hot = start(HotNewsActivity.class, intent(HotNewsActivity.class));
        EditText input = (EditText) hot.findViewById(R.id.search_text);
        input.setText("火箭");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView results = ((PullToRefreshListView) hot.findViewById(R.id.list_view)).getRefreshableView();
        // The first search fills the results list, found from the activity root, with 13 rows.
        assertEquals(13, results.getAdapter().getCount());
        // Drains the log so the next check covers only the second search.
        requests();
        input.setText("湖人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The second keyword's request carries no offset, so paging does not carry over from the
        // previous search, and its first row replaces the old results.
        assertEquals(Arrays.asList("GET /api/search/get?p=article&len=12&keyword=%E6%B9%96%E4%BA%BA"), requests());
        assertTrue(texts(results.getAdapter().getView(0, null, results)).contains("湖人专栏"));
    }
}
