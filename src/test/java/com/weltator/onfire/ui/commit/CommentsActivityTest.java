/*
 * Tests the comment list screen at a fixed screen size and density against the user stub server,
 * using requests() to read what was sent. The plain list shows hot and latest sections, likes a
 * comment after a one-second delay and offers a reply popup. A typed list uses the u_list
 * endpoint, loads a second page, shows a server error and passes its type on to replies. Pulling
 * to refresh reloads page one.
 */
package com.weltator.onfire.ui.commit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentsActivityTest extends ServerTest {

    @Test
    public void showsHotAndLatestCommentsLikesOneAndRepliesToIt() {
        serve("src/test/resources/server/user");
        CommentsActivity activity = start(CommentsActivity.class,
                intent(CommentsActivity.class).putExtra("articleid", "1001"));
        // The first page is asked with offset 0 and hotlen=2.
        assertEquals(Arrays.asList("GET /api/list/get?p=comment&articleid=1001&hotlen=2&offset=0"), requests());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
        // Child 0 sits under the hot header and child 1 under the latest header; the latter also
        // shows the name it replies to and the quoted text.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("紫金老球迷", "这球打得漂亮", "12", "\ue603 热门评论")));
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("篮下小钢炮", "紫金老球迷", "这球打得漂亮", "同意楼上", "\ue601 最新评论")));

        list.getChildAt(1).findViewById(R.id.layout_like).performClick();
        // The like request goes out after a delay, so the main looper is advanced one second
        // before settle() runs it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        StubServer.Request like = server.takeRequests().get(0);
        assertEquals("/api/praise/inc", like.path);
        // Liking posts the comment id as cid with inc=1; the row's count then reads 1 and its icon
        // is selected.
        assertEquals(Arrays.asList("cid=c2", "inc=1"), like.fields);
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_like)).getText().toString());
        assertTrue(list.getChildAt(1).findViewById(R.id.icon_like).isSelected());

        // Clicking position 1 opens the popup for comment c2 instead of starting a screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.popup_window_comment).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("1001", reply.getStringExtra("articleid"));
        assertEquals("c2", reply.getStringExtra("cid"));
        // A default of true makes this prove the extra was set to false.
        assertFalse(reply.getBooleanExtra("isLive", true));
    }

    @Test
    public void aTypedListLoadsItsNextPageReportsItsFailureAndRepliesUnderTheType() {
        serve("src/test/resources/server/user");
        CommentsActivity activity = start(CommentsActivity.class,
                intent(CommentsActivity.class).putExtra("articleid", "r9").putExtra("type", "11"));
        // The type extra switches to /api/u_list/get and adds type=11. The second page is
        // requested straight away with offset p2, without any scrolling.
        assertEquals(Arrays.asList("GET /api/u_list/get?p=comment&articleid=r9&hotlen=2&offset=0&type=11",
                "GET /api/u_list/get?p=comment&articleid=r9&hotlen=2&offset=p2&type=11"), requests());
        // That second page fails: the server's message is shown as a toast and the row after the
        // first becomes the load-more row.
        assertEquals("评论服务维护中", ShadowToast.getTextOfLatestToast());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
        assertEquals(Arrays.asList("点击加载更多"), texts(list.getChildAt(1)));

        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_window_comment).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        // Replies from a typed list carry the type along with the article and comment ids.
        assertEquals(Arrays.asList("r9", "c9", "11"),
                Arrays.asList(reply.getStringExtra("articleid"), reply.getStringExtra("cid"), reply.getStringExtra("type")));
    }

    @Test
    public void pullingTheListDownReloadsTheFirstPage() {
        serve("src/test/resources/server/user");
        CommentsActivity activity = start(CommentsActivity.class,
                intent(CommentsActivity.class).putExtra("articleid", "r9").putExtra("type", "11"));
        // Drains the start-up requests so the refresh's reload can be found.
        requests();
        ((PullToRefreshListView) activity.findViewById(R.id.list_view)).setRefreshing(true);
        settle();
        assertTrue(requests().contains("GET /api/u_list/get?p=comment&articleid=r9&hotlen=2&offset=0&type=11"));
    }
}
