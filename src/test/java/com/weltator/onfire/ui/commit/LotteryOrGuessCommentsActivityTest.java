/*
 * Drives the comment list for article g1 of type 6 against the stub data in the user resources
 * folder. It checks the first list request, likes the comment in the second list child, then
 * replies to that comment through the row's popup and the add-comment screen. Each step checks the
 * request it produces, and the type 6 given in the start intent is expected on the list request,
 * the like and the reply alike.
 */
package com.weltator.onfire.ui.commit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LotteryOrGuessCommentsActivityTest extends ServerTest {

    @Test
    public void guessCommentsAreLikedAndAnsweredUnderTheirType() {
        serve("src/test/resources/server/user");
        LotteryOrGuessCommentsActivity activity = start(LotteryOrGuessCommentsActivity.class,
                intent(LotteryOrGuessCommentsActivity.class).putExtra("articleid", "g1").putExtra("type", 6));
        assertEquals(Arrays.asList("GET /api/u_list/get?p=comment&articleid=g1&hotlen=2&offset=0&type=6"), requests());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
        // Child 1 rather than child 0 holds the comment row. Its texts must include the author,
        // the content and a like count of 2.
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("篮下小钢炮", "主队稳赢", "2")));

        list.getChildAt(1).findViewById(R.id.layout_like).performClick();
        // The clock moves one second ahead before settling, so work that the like click posts with
        // a delay can run and reach the stub server.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        StubServer.Request like = server.takeRequests().get(0);
        assertEquals("/api/u_praise/inc", like.path);
        // c5 is the id of the comment shown in child 1. The same id comes back as parent_cid in
        // the reply below.
        assertEquals(Arrays.asList("cid=c5", "inc=1", "type=6"), like.fields);

        // Clicking the row opens a popup whose comment entry starts the add screen. Robolectric
        // only records that start, so the test launches the recorded intent itself.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_window_comment).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLotteryOrGuessCommentActivity.class.getName(), reply.getComponent().getClassName());
        AddLotteryOrGuessCommentActivity add = start(AddLotteryOrGuessCommentActivity.class, reply);
        ((EditText) add.findViewById(R.id.et_content)).setText("我也觉得");
        add.findViewById(R.id.tv_submit).performClick();
        settle();
        StubServer.Request sent = server.takeRequests().get(0);
        assertEquals("/api/u_reply/create", sent.path);
        // Only the first five fields are checked in order. The field at index 5 is left unchecked,
        // and index 6 must be the type.
        assertEquals(Arrays.asList("articleid=g1", "parent_cid=c5", "content=我也觉得", "atuserids=", "dataurl="),
                sent.fields.subList(0, 5));
        assertEquals("type=6", sent.fields.get(6));
        // A successful submit finishes the add screen.
        assertTrue(add.isFinishing());
    }
}
