/*
 * Tests the comment editor against the user stub server, reading raw StubServer requests instead
 * of a call log. submit() taps send, settles and drains what that tap caused. requests() flattens
 * those requests into method, path and query strings. One test reaches the editor from the comment
 * list, checks that blank input is refused, and checks that a posted comment finishes the editor
 * and reloads the list. The other posts a live reply with a mention and, with no login, expects
 * the login screen.
 */
package com.weltator.onfire.ui.commit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class AddCommentActivityTest extends ServerTest {

    private static List<StubServer.Request> submit(AddCommentActivity activity) {
        activity.findViewById(R.id.tv_submit).performClick();
        settle();
        // takeRequests() empties the server's queue, so the list returned holds only what this tap
        // sent.
        return server.takeRequests();
    }

    private static List<String> requests(List<StubServer.Request> sent) {
        List<String> out = new ArrayList<>();
        // Form fields are left out, so these strings suit checks against GET URLs.
        for (StubServer.Request r : sent) out.add(r.method + " " + r.path + "?" + r.query);
        return out;
    }

    @Test
    public void writesACommentFromTheListWhichThenReloads() {
        serve("src/test/resources/server/user");
        CommentsActivity comments = start(CommentsActivity.class, intent(CommentsActivity.class).putExtra("articleid", "1001"));
        comments.findViewById(R.id.article_bar).performClick();
        settle();
        // Discards the list screen's own requests so the first submit() sees only the editor's.
        server.takeRequests();
        // The editor starts from the intent the list screen fired, so it carries that screen's
        // articleid of 1001.
        AddCommentActivity activity = start(AddCommentActivity.class, shadowOf(comments).getNextStartedActivity());
        EditText text = (EditText) activity.findViewById(R.id.et_content);
        // Whitespace-only text counts as empty: no request goes out and a toast is shown instead.
        text.setText("  ");
        assertTrue(submit(activity).isEmpty());
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        text.setText("好球");
        List<StubServer.Request> sent = submit(activity);
        assertEquals("POST /api/reply/create", sent.get(0).method + " " + sent.get(0).path);
        // Only the first four fields are compared; a plain comment sends atuserids and dataurl
        // empty.
        assertEquals(Arrays.asList("articleid=1001", "content=好球", "atuserids=", "dataurl="), sent.get(0).fields.subList(0, 4));
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("发表评论", "+2"), texts(ShadowToast.getLatestToast().getView()));
        // The same drained batch must also hold the comment list's reload for article 1001 with
        // offset 0.
        assertTrue(requests(sent).contains("GET /api/list/get?p=comment&articleid=1001&hotlen=2&offset=0"));
    }

    @Test
    public void aLiveReplyCarriesItsMentionsAndAnUnknownUserIsSentToLogin() {
        serve("src/test/resources/server/user");
        AddCommentActivity activity = start(AddCommentActivity.class, intent(AddCommentActivity.class)
                .putExtra("articleid", "m1").putExtra("cid", "c2").putExtra("isLive", true));
        activity.findViewById(R.id.add_comment_at_friend).performClick();
        settle();
        // The friend picker's result comes back with code 23, id 42 and a name. The editor puts
        // the mention before the text, so the appended words follow it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 23,
                new Intent().putExtra("id", "42").putExtra("name", "小明"));
        ((EditText) activity.findViewById(R.id.et_content)).append("一起看");

        StubServer.Request sent = submit(activity).get(0);
        // A live reply with a cid goes to /api/comment/reply with p=nba and sends the cid as
        // parent_cid. The picked id is added to atuserids after a leading comma.
        assertEquals("/api/comment/reply p=nba", sent.path + " " + sent.query);
        assertEquals(Arrays.asList("articleid=m1", "parent_cid=c2", "content=@小明  一起看", "atuserids=,42"),
                sent.fields.subList(0, 4));
        // No login() is made in this test, so the reply ends by opening LoginActivity and the
        // editor stays open.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
