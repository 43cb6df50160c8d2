/*
 * Drives the home screen's user menu against canned server replies and checks what it requests,
 * stores in the "onfire" preferences and shows. Each test logs in, then openMenu serves a
 * resources folder before starting HomeActivity, so the replies are in place when the menu sends
 * its first requests. The first test follows the banner change from dialog choice through an
 * activity result to upload and user/edit. The expired folder checks that the guarded links send
 * the person to login.
 */
package com.weltator.onfire.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class UserViewTest extends ServerTest {

    /**
     * Static so a test can reach the activity's shadow after openMenu returns; each openMenu call
     * replaces it with the newly started HomeActivity.
     */
    private static HomeActivity home;

    private static UserView openMenu(String folder) {
        serve(folder);
        home = start(HomeActivity.class, intent(HomeActivity.class));
        // The menu is taken as child 0 of the home_menu container; the casts fail if the layout
        // puts another view there first.
        return (UserView) ((ViewGroup) home.findViewById(R.id.home_menu)).getChildAt(0);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE);
    }

    private static String hint(UserView menu, int item) {
        // Menu items show their value as the hint of their tv_content child, for example "3/10"
        // for my_task, so it is read with getHint rather than getText.
        return ((TextView) menu.findViewById(item).findViewById(R.id.tv_content)).getHint().toString();
    }

    @Test
    public void showsTheUserConnectsChatAndChangesTheBanner() throws Exception {
        login("u1001", "火热球迷");
        UserView menu = openMenu("src/test/resources/server/user");
        List<String> sent = requests();
        assertTrue(sent.contains("POST /api/user/info?login_type=3"));
        assertTrue(sent.contains("POST /api/im/get_token?p=circle&login_type=3"));
        // The token from get_token is kept under rong_token, here "im-token-1" from the served
        // reply.
        assertEquals("im-token-1", prefs().getString("rong_token", null));
        assertTrue(texts(menu).containsAll(Arrays.asList("火热球迷", "周末一定看球")));
        assertEquals("3/10", hint(menu, R.id.my_task));
        assertEquals("新品球衣上架", hint(menu, R.id.my_gold_shop));

        menu.findViewById(R.id.iv_user_profile_bg).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File png = new File(home.getCacheDir(), "banner.png");
        // An 8×8 PNG in the cache dir gives the returned file Uri a real image to read.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        // Expected in order: the image upload first, then user/edit whose banner field is the URL
        // the upload returned.
        List<StubServer.Request> upload = server.takeRequests();
        assertEquals("/api/image/upload", upload.get(0).path);
        assertEquals("/api/user/edit [banner=http://127.0.0.1/banner.jpg]", upload.get(1).path + " " + upload.get(1).fields);
        assertTrue(prefs().getString("myself_data", "").contains("http://127.0.0.1/banner.jpg"));

        menu.findViewById(R.id.my_message).performClick();
        settle();
        assertEquals(MyMessagesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.user_fans).performClick();
        settle();
        // The fans entry starts a screen with tab extra 3 and also posts message/clear with
        // type=1.
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("tab", 0));
        StubServer.Request clear = server.takeRequests().get(0);
        assertEquals("/api/message/clear [type=1]", clear.path + " " + clear.fields);
    }

    @Test
    public void aLoggedOutOrExpiredUserIsSentToLogin() {
        login("u1001", "火热球迷");
        UserView menu = openMenu("src/test/resources/server/user/expired");
        assertFalse(prefs().contains("myself_data"));
        assertFalse(texts(menu).contains("火热球迷"));
        int[] links = {R.id.my_message, R.id.my_guess, R.id.my_subscription, R.id.my_task, R.id.my_order};
        // getNextStartedActivity removes the intent it returns, so each pass checks the login
        // screen started by that link alone.
        for (int link : links) {
            menu.findViewById(link).performClick();
            settle();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theMenuShowsTheUnreadCountsTheServerGivesAndKeepsTheSwitches() {
        login("u1001", "火热球迷");
        // Stored before openMenu so the menu finds this switch when it starts and reads the counts
        // from message/detail.
        prefs().edit().putString("unread_reply_count", "{\"follower_on\": false}").commit();
        UserView menu = openMenu("src/test/resources/server/user");
        assertTrue(requests().contains("POST /api/message/detail?login_type=3"));
        assertEquals(Arrays.asList("(12)", "(56)", "(34)", "(2)"), Arrays.asList(
                text(menu, R.id.user_post_count_text), text(menu, R.id.user_fans_count_text),
                text(menu, R.id.user_attention_count), text(menu, R.id.user_chat_count_text)));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.user_chat_red_point).getVisibility());
        // With follower_on kept false, user_red_point stays gone while the chat point shows.
        assertEquals(View.GONE, menu.findViewById(R.id.user_red_point).getVisibility());
    }

    private static String text(UserView menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }
}
