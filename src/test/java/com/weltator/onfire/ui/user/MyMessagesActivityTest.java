/*
 * Checks the messages hub and the five screens it opens. Unread counts are seeded in the "onfire"
 * preferences as JSON: reply 2 and sys 1. Only the my_message and system_message dots should then
 * show. The loop table gives each row's view id, target activity, clear type and one text the
 * target screen shows. A tap must first post message/clear with that type, hide the row's dot and
 * start the target.
 */
package com.weltator.onfire.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyMessagesActivityTest extends ServerTest {

    private static boolean dot(Activity activity, int row) {
        // True when the row's iv_red_point child is visible.
        return activity.findViewById(row).findViewById(R.id.iv_red_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensEachKindOfMessageAndClearsItsDot() {
        login("u1001", "火热球迷");
        RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE).edit()
                .putString("unread_reply_count", "{\"reply\": 2, \"sys\": 1}").commit();
        serve("src/test/resources/server/user");
        MyMessagesActivity hub = start(MyMessagesActivity.class, intent(MyMessagesActivity.class));
        assertTrue(dot(hub, R.id.my_message) && dot(hub, R.id.system_message));
        assertTrue(!dot(hub, R.id.at_message) && !dot(hub, R.id.praise_message) && !dot(hub, R.id.praise_post));

        // Columns: row view id, activity class started, clear type sent, text expected on that
        // screen.
        Object[][] rows = {
                {R.id.my_message, MessageFromMeActivity.class, "2", "你说得不对"},
                {R.id.praise_message, MessageFromPraiseActivity.class, "3", "紫金老球迷   赞了我的帖子"},
                {R.id.system_message, MessageFromSystemActivity.class, "4", "你的竞猜已结算"},
                {R.id.at_message, AtMeMessageActivity.class, "5", "@火热球迷 快来看"},
                {R.id.praise_post, PraisePostActivity.class, "6", "20钻石"}};
        for (Object[] row : rows) {
            hub.findViewById((int) row[0]).performClick();
            settle();
            // The first logged request after a tap must be the clear call.
            StubServer.Request clear = server.takeRequests().get(0);
            // fields prints as a List, so the my_message row expects "/api/message/clear
            // [type=2]".
            assertEquals("/api/message/clear " + Arrays.asList("type=" + row[2]), clear.path + " " + clear.fields);
            assertTrue(!dot(hub, (int) row[0]));
            Intent next = shadowOf(hub).getNextStartedActivity();
            // The class comes out of the Object table, so the cast is unchecked.
            Activity screen = start((Class<Activity>) row[1], next);
            assertTrue(texts(screen.getWindow().getDecorView()).contains(row[3]));
            // Drains the target screen's own loads, so the next row's get(0) is its clear call.
            server.takeRequests();
        }
    }
}
