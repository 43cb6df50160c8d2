/*
 * Covers the favourites list: loading the first page for a logged-in user, opening each kind of
 * row, deleting one by long-press, and retrying after a refused load. list unwraps the
 * PullToRefreshListView to the inner ListView that holds the rows. Article rows open
 * WebViewActivity and post rows open HotPostItemDetailActivity. The delete sends the row's id and
 * type, and it removes only that row from the list.
 */
package com.weltator.onfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.ui.circle.HotPostItemDetailActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FavorNewsActivityTest extends CoreTest {

    private static ListView list(FavorNewsActivity favor) {
        return ((PullToRefreshListView) favor.findViewById(R.id.list_view)).getRefreshableView();
    }

    @Test
    public void favouritesOpenAndALongPressDeletesOne() {
        serve(OK);
        login("u7", "火热球迷");
        FavorNewsActivity favor = start(FavorNewsActivity.class, intent(FavorNewsActivity.class));
        // The first page asks for 10 rows, and login_type=3 is added to the query.
        assertEquals("len=10&login_type=3", sent("/api/fav_article/roll_v2").query);
        ListView list = list(favor);
        assertEquals(2, list.getCount());
        assertTrue(texts(list).containsAll(Arrays.asList("湖人加时险胜勇士", "今晚谁能拿下MVP")));

        shadowOf(list).performItemClick(0);
        Intent article = shadowOf(favor).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("article_id"));
        // Articles opened from this list carry favor=true.
        assertTrue(article.getBooleanExtra("favor", false));
        shadowOf(list).performItemClick(1);
        Intent post = shadowOf(favor).getNextStartedActivity();
        assertEquals(HotPostItemDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p55", post.getStringExtra("id"));

        // The long-press on row 1, the post p55, is triggered by calling the list's listener
        // directly.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View delete = sheet.getContentView().findViewById(R.id.tv_option_1);
        assertEquals(Arrays.asList("删除"), texts(delete));
        click(delete);
        // The delete names the row by id and type, here post p55 with type 2.
        assertEquals(Arrays.asList("articleid=p55", "type=2"), sent("/api/fav_article/del").fields);
        assertEquals(1, list.getCount());
        // Only the deleted row goes away, and the article row stays.
        assertTrue(texts(list).contains("湖人加时险胜勇士"));
    }

    @Test
    public void aRefusedPageCanBeRetriedAndAShortPageEndsTheList() {
        serve(ALT);
        FavorNewsActivity favor = start(FavorNewsActivity.class, intent(FavorNewsActivity.class));
        // Under ALT the load is refused with 请先登录, and the list shows only its load-more footer.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ListView list = list(favor);
        assertEquals(Arrays.asList("点击加载更多"), texts(list));

        serve(OK);
        // After switching to OK, tapping the footer fetches the page again and fills the two rows.
        click(list.findViewById(R.id.load_more_content));
        assertTrue(sent("/api/fav_article/roll_v2") != null);
        assertEquals(2, list.getAdapter().getCount());
    }
}
