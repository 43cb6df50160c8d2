/*
 * Follows a column link through RouterActivity into the news feed. The JSON carried by the link
 * becomes the query of the roll request. A failed first load leaves only a load-more row, and
 * tapping that row after the fixtures change retries the request and fills the feed.
 */
package com.weltator.onfire.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.RouterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsFeedsActivityTest extends ServerTest {

    @Test
    public void columnLinkOpensTheColumnFeedAndAFailedLoadCanBeRetried() {
        serve("src/test/resources/server/news/none");
        // The JSON after the scheme names the column ids, the focus count and two max type limits,
        // and each is copied unchanged into the query of the request checked below.
        RouterActivity router = start(RouterActivity.class, intent(RouterActivity.class).setData(Uri.parse(
                "weltator://newsroll?{\"columnid\":\"2,23\",\"focus\":\"3\",\"maxTopType\":\"15\",\"maxFocusType\":\"15\"}")));
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(NewsFeedsActivity.class.getName(), next.getComponent().getClassName());
        NewsFeedsActivity feed = start(NewsFeedsActivity.class, next);
        // The feed itself puts len=20 and singleMatch=1 ahead of the link's parameters.
        assertEquals(Arrays.asList("GET /api/news/roll?len=20&singleMatch=1&columnid=2,23&focus=3&maxTopType=15&maxFocusType=15"),
                requests());
        assertEquals("no file for /api/news/roll", ShadowToast.getTextOfLatestToast());
        ListView list = ((PullToRefreshListView) feed.findViewById(R.id.list_view)).getRefreshableView();
        // After the failure the list holds a single "load more" text and nothing else.
        assertEquals(Arrays.asList("点击加载更多"), texts(list));

        serve("src/test/resources/server/news/column");
        list.getChildAt(0).findViewById(R.id.load_more_content).performClick();
        settle();
        // The retry sends exactly one request, and afterwards the adapter counts 2 items holding
        // the two column articles.
        assertEquals(1, requests().size());
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list).containsAll(Arrays.asList("专栏一", "评论(2)", "专栏二")));
    }
}
