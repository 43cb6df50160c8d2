/*
 * Creates fantasy rooms through a screen that mixes native fields with a web page. The page's
 * choices reach the screen through the JavaScript bridge registered as onfire. Its create link is
 * a roomapp URL that the web view client intercepts. Creation then uploads the chosen avatar and
 * posts the room with the uploaded path. Both tests use the stub data and the calls helper from
 * NewGameViewTest, which reports each request together with its form fields.
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.NewGameViewTest.DATA;
import static com.weltator.onfire.ui.game.NewGameViewTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.circle.AtFriendsAvtivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateRoomActivityTest extends ServerTest {

    static CreateRoomActivity open(boolean team) {
        // The createTeam extra switches the screen to team creation.
        return start(CreateRoomActivity.class, intent(CreateRoomActivity.class).putExtra("channel", "1")
                .putExtra("createTeam", team));
    }

    /** The page's create button: it hands over its choices, then asks to create. */
    static void submitPage(CreateRoomActivity activity) {
        WebView page = (WebView) activity.findViewById(R.id.create_room_webview);
        // The bridge is taken from the web view shadow, where the page would reach it. The values
        // play type 1, player count 2 and expire type 1 come back in the create request.
        CreateRoomActivity.JsBridge bridge = (CreateRoomActivity.JsBridge) shadowOf(page).getJavascriptInterface("onfire");
        bridge.getPlayType("1");
        bridge.getPlayerCount("2");
        bridge.getExpireType("1");
        // No URL is loaded. Calling shouldOverrideUrlLoading directly is how the page's create
        // link is delivered.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "roomapp://goToCreate");
        settle();
    }

    static void pickAvatar(CreateRoomActivity activity) throws Exception {
        activity.findViewById(R.id.create_room_avatar).performClick();
        // The avatar button opens a chooser dialog. Its item 1 starts an activity for a picture,
        // whose result is faked below.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 1, 1);
        // A real 8 by 8 PNG file is written, so the screen has an image it can decode and upload.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result answers the intent that the chooser started, with the temp file's URI as its
        // data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void createsARoomFromThePageChoicesAndInvitesAFriend() throws Exception {
        serve(DATA);
        login("9001", "林峰");
        CreateRoomActivity activity = open(false);
        pickAvatar(activity);
        ((EditText) activity.findViewById(R.id.create_room_name)).setText("周末篮球群");
        requests();
        submitPage(activity);
        // The first call uploads the avatar as image.jpg with any byte count. The second call
        // creates the room using the thumb path /upload/room305.jpg.
        List<String> calls = calls();
        assertTrue(calls.get(0).matches("POST /api/image/upload \\[upfile=\\(file image.jpg, \\d+ bytes\\), type=avatar]"));
        // is_create_team is 0 and intro is empty because the screen was opened for a room, not a
        // team.
        assertEquals("POST /api/room/create [name=周末篮球群, thumb=/upload/room305.jpg, channel=1, player_count=2, "
                + "currency_type=2, play_type=1, expire_type=1, is_create_team=0, intro=]", calls.get(1));
        assertEquals("创建房间成功", ShadowToast.getTextOfLatestToast());
        // The room number from the create answer, 305, is shown in the bottom container.
        assertTrue(texts(activity.findViewById(R.id.bottom_container)).contains("房间号：305"));

        activity.findViewById(R.id.create_room_invitation).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AtFriendsAvtivity.class.getName(), picker.getComponent().getClassName());
        // The friend picker answers under request code 23 with the friend's id, which leads to one
        // invite for room 305.
        shadowOf(activity).receiveResult(picker, 23, new Intent().putExtra("id", "9002"));
        settle();
        assertEquals(Arrays.asList("POST /api/message/invite [roomid=305, friendid=9002]"), calls());
    }

    @Test
    public void aRoomNeedsAnAvatarAndANameAndATeamASlogan() throws Exception {
        serve(DATA);
        login("9001", "林峰");
        CreateRoomActivity activity = open(false);
        requests();
        // Checks run in order: the avatar first, then the name, then for a team the slogan. Each
        // failure shows its own toast.
        submitPage(activity);
        assertEquals("请选择房间头像", ShadowToast.getTextOfLatestToast());
        pickAvatar(activity);
        submitPage(activity);
        assertEquals("请输入房间名字", ShadowToast.getTextOfLatestToast());

        CreateRoomActivity team = open(true);
        // Only the team variant shows the intro field, which the slogan check reads.
        assertEquals(View.VISIBLE, team.findViewById(R.id.create_room_intro).getVisibility());
        pickAvatar(team);
        ((EditText) team.findViewById(R.id.create_room_name)).setText("林峰战队");
        submitPage(team);
        assertEquals("请输入口号", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reaches the server.
        assertEquals(Arrays.asList(), requests());
    }
}
