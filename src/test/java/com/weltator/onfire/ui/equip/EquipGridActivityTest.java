/*
 * Walks from a row of the equipment column list to that column's grid screen. It checks that
 * opening an article from either place starts the web view screen with that article and marks the
 * article as read in the article database. The column and its two latest articles are built in
 * memory and bound through the adapter, while the grid's own items come from the mall stub
 * resources.
 */
package com.weltator.onfire.ui.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BannerList2;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EquipGridActivityTest extends ServerTest {

    /**
     * Builds an article of the article content type in column 31, the same column id as the column
     * set up in the test.
     */
    private static Article article(String id, String title) {
        Article a = new Article();
        a.articleId = id;
        a.title = title;
        a.type = ContentType.article;
        a.columnId = "31";
        return a;
    }

    /**
     * Fails unless the next started screen is the web view screen, then returns the article passed
     * to it under the news extra.
     */
    private static Article opened(Activity from) {
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getParcelableExtra("news");
    }

    @Test
    public void columnStripAndItsGridOpenArticlesMarkedAsRead() {
        serve("src/test/resources/server/mall");
        // A plain activity only hosts the adapter's row and records the screens that row starts.
        Activity host = Robolectric.setupActivity(Activity.class);
        BannerList2.ColumnInfo column = new BannerList2.ColumnInfo();
        column.name = "装备";
        column.columnId = "31";
        column.latestNews = Arrays.asList(article("500", "篮球袜测评"), article("501", "新款球鞋实测"));
        EquipColumnListAdapter columns = new EquipColumnListAdapter();
        columns.setItems(Arrays.asList(column));
        View row = columns.getView(0, null, new FrameLayout(host));
        // The row shows the column name, the more link and the two article titles, in that order.
        assertEquals(Arrays.asList("装备", "更多", "篮球袜测评", "新款球鞋实测"), texts(row));

        ((ViewGroup) row.findViewById(R.id.layout_column_content)).getChildAt(1).performClick();
        // Child 1 of the content layout belongs to the second article, 501.
        assertEquals("501", opened(host).articleId);
        assertTrue(new ArticleDatabase(RuntimeEnvironment.getApplication()).isArticleRead("501"));
        row.findViewById(R.id.tv_column_more).performClick();
        // The grid screen is started from the intent that the more link recorded.
        EquipGridActivity grid = start(EquipGridActivity.class, shadowOf(host).getNextStartedActivity());

        // The grid asks for 20 items of column 31.
        assertEquals(Arrays.asList("GET /api/news/roll?len=20&singleMatch=1&columnid=31"), requests());
        PullToRefreshGridView view = (PullToRefreshGridView) grid.findViewById(R.id.gridview_equip);
        GridView cells = view.getRefreshableView();
        assertTrue(texts(grid.getWindow().getDecorView()).containsAll(Arrays.asList("装备", "新款球鞋实测", "护膝怎么选")));
        // Cell 1 is expected to open article 502 from the stub data.
        cells.getChildAt(1).findViewById(R.id.layout_column_item_content).performClick();
        assertEquals("502", opened(grid).articleId);
        assertTrue(new ArticleDatabase(grid).isArticleRead("502"));
    }
}
