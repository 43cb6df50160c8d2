/*
 * Checks how conversation screens opened through the Rong IM kit are titled, and that entering
 * chat needs a login. The kit starts activities from the application with implicit intents, so
 * open() resolves each one through the package manager, pins the component and starts that
 * activity itself. User details for the IM come from a provider held in a static field of RongIM.
 * The test calls that provider off the main thread to see it fetch from the server.
 */
package com.weltator.onfire.ui.rong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.login.LoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConversationActivityTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Resolves the rong:// intent the IM kit sent, as the system does, and starts that screen. */
    private <T extends Activity> T open(Class<T> type) {
        // The next intent started on the application; the kit call just before must have launched
        // one.
        Intent sent = shadowOf(app).getNextStartedActivity();
        // Sets the explicit component the manifest resolves to, so the assertion and the start
        // below use a concrete class.
        sent.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(sent, 0).activityInfo.name));
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return start(type, sent);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void chatTitlesFollowTheConversationTypeAndUsersComeFromTheServer() throws Exception {
        serve("src/test/resources/server/stats");
        // Maps room1 to a display name; the name passed to startGroupChat is not what the screen
        // shows.
        app.getSharedPreferences("roomNameConversion", Context.MODE_PRIVATE).edit().putString("room1", "湖人房").commit();
        RongIM.getInstance().startGroupChat(app, "room1", "ignored");
        assertEquals("湖人房", title(open(ConversationActivity.class)));
        RongIM.getInstance().startGroupChat(app, "room2", "ignored");
        // room2 has no mapping, so a fixed group-chat title is used.
        assertEquals("范特西群聊", title(open(ConversationActivity.class)));
        RongIM.getInstance().startCustomerServiceChat(app, "kefu", "售后", new CSCustomServiceInfo());
        // Customer-service chats get a fixed title rather than the one passed in.
        assertEquals("客服", title(open(ConversationActivity.class)));
        RongIM.getInstance().startPrivateChat(app, "u5", "球友小五");
        // Private chats show the name passed to startPrivateChat.
        assertEquals("球友小五", title(open(ConversationActivity.class)));

        Field field = RongIM.class.getDeclaredField("userInfoProvider");
        field.setAccessible(true);
        // The field is static, hence get(null).
        RongIM.UserInfoProvider provider = (RongIM.UserInfoProvider) field.get(null);
        UserInfo[] user = new UserInfo[1];
        // Called on its own thread and joined for at most ten seconds; if it has not returned by
        // then, user[0] is still null and the next check fails.
        Thread im = new Thread(() -> user[0] = provider.getUserInfo("u5"));
        im.start();
        im.join(10000);
        assertNotNull(user[0]);
        assertEquals("u5", user[0].getUserId());
        // Exactly one detail request for u5 reached the server.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("/api/user/detail")
                && r.fields.contains("userid=u5")).count());
    }

    @Test
    public void userPageChatOpensTheConversationListOnlyWhenLoggedIn() {
        serve("src/test/resources/server/stats");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        home.findViewById(R.id.user_chat).performClick();
        // Logged out, the chat button toasts and sends the user to the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        login("u1", "甲");
        settle();
        home.findViewById(R.id.user_chat).performClick();
        ConversationListActivity list = open(ConversationListActivity.class);
        // The list screen hosts its conversation list fragment in the conversationlist container.
        assertNotNull(list.getSupportFragmentManager().findFragmentById(R.id.conversationlist));
    }
}
