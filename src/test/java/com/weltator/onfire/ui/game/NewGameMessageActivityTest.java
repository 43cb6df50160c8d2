/*
 * Tests NewGameMessageActivity, the list of room invitations, join requests and removals for user
 * 9002. The test loads the list, checks every row's texts in order, and then acts on the rows.
 * Agree, refuse and delete each post with the message id and then fetch the message list again
 * from the start (an empty offset).
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.NewGameViewTest.DATA;
import static com.weltator.onfire.ui.game.NewGameViewTest.calls;
import static com.weltator.onfire.ui.game.NewGameViewTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewGameMessageActivityTest extends ServerTest {

    @Test
    public void listsInvitationsAndRequestsAgreesAndDeletes() {
        serve(DATA);
        login("9002", "赵磊");
        NewGameMessageActivity activity = start(NewGameMessageActivity.class, intent(NewGameMessageActivity.class));
        // The first page is asked for with an empty offset.
        assertEquals(Arrays.asList("GET /api/message/roll?p=fantasy&offset=&login_type=3"), requests());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.some_user_publish_list_view))
                .getRefreshableView();
        assertEquals("林峰   邀请你加入   周末篮球群|2017-03-05 hh:mm|同意|拒绝|路人   想要加入你创建的   赵磊的房间|"
                + "2017-03-04 hh:mm|已同意|王强把你请出房间: 夜猫子|2017-03-03 hh:mm",
                String.join("|", rows(list)).replaceAll("\\d\\d:\\d\\d", "hh:mm"));

        // The first message sits after the list's header views, so its adapter position is
        // getHeaderViewsCount().
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        first.findViewById(R.id.new_game_message_agree).performClick();
        settle();
        // Each answer posts the message id (71 for the first row) and then reloads the list.
        assertEquals(Arrays.asList("POST /api/message/agree [id=71]", "GET /api/message/roll"), calls());
        // The same row view is reused for refuse, so both buttons are checked on one message.
        first.findViewById(R.id.new_game_message_deny).performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/message/refuse [id=71]", "GET /api/message/roll"), calls());

        int third = list.getHeaderViewsCount() + 2;
        // Long press on the third message (id 73) asks for confirmation; deletion happens only
        // after black_user_enter.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, third, third));
        ShadowDialog.getLatestDialog().findViewById(R.id.black_user_enter).performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/message/del [id=73]", "GET /api/message/roll"), calls());
        assertEquals("消息删除成功", ShadowToast.getTextOfLatestToast());
    }
}
