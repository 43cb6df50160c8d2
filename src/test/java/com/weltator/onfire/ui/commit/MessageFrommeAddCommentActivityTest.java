/*
 * Checks that replying from the list of the user's own messages sends each reply to the endpoint
 * for its kind: a circle post comment goes to the comment reply call, and a news comment goes to
 * the reply create call. replyTo opens the reply screen from a list row through its popup. send
 * fills in and submits that screen, then returns the request it made. Each test logs in and serves
 * the user resources before using them.
 */
package com.weltator.onfire.ui.commit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.user.MessageFromMeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageFrommeAddCommentActivityTest extends ServerTest {

    private static Intent replyTo(MessageFromMeActivity messages, int row) {
        // Earlier requests, such as the list load, are taken off first, so that send can read its
        // own request at index 0.
        server.takeRequests();
        ListView list = ((PullToRefreshListView) messages.findViewById(R.id.some_user_publish_list_view)).getRefreshableView();
        // The row index serves as both the position and the id of the click.
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_window_comment).performClick();
        // Robolectric only records the started intent, so the caller launches it itself.
        return shadowOf(messages).getNextStartedActivity();
    }

    private static StubServer.Request send(Intent intent, String text) {
        MessageFrommeAddCommentActivity activity = start(MessageFrommeAddCommentActivity.class, intent);
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.tv_submit).performClick();
        settle();
        // The screen must be finishing once the submit's request has settled.
        assertTrue(activity.isFinishing());
        return server.takeRequests().get(0);
    }

    @Test
    public void repliesToAPostCommentFromMyMessages() {
        login("u1001", "火热球迷");
        serve("src/test/resources/server/user");
        MessageFromMeActivity messages = start(MessageFromMeActivity.class, intent(MessageFromMeActivity.class));
        Intent reply = replyTo(messages, 1);
        // Row 1 is expected to carry the type as the string extra 3. That type leads to the circle
        // reply endpoint, with login_type 3 in its query.
        assertEquals("3", reply.getStringExtra("type"));
        StubServer.Request sent = send(reply, "谢谢支持");
        assertEquals("POST /api/comment/reply p=circle&login_type=3", sent.method + " " + sent.path + " " + sent.query);
        // containsAll leaves the field order and any extra fields unchecked.
        assertTrue(sent.fields.containsAll(Arrays.asList("postid=7001", "parentid=p9", "content=谢谢支持", "atuserids=")));
    }

    @Test
    public void aNewsReplyGoesToTheCommentEndpointWithItsParent() {
        login("u1001", "火热球迷");
        serve("src/test/resources/server/user");
        MessageFromMeActivity messages = start(MessageFromMeActivity.class, intent(MessageFromMeActivity.class));
        StubServer.Request sent = send(replyTo(messages, 0), "再看看");
        assertEquals("/api/reply/create", sent.path);
        // Row 0 yields news article 1001 with parent comment c7, and its first five fields are
        // checked in order.
        assertEquals(Arrays.asList("articleid=1001", "parent_cid=c7", "content=再看看", "atuserids=", "dataurl="),
                sent.fields.subList(0, 5));
    }
}
