/*
 * Tests the profile editor: prefilling from the stored profile, validation, and saving. choose
 * taps a row of the latest list dialog. pickAvatar goes through that dialog and answers the photo
 * picker with a freshly written JPEG. On submit, a newly picked avatar is uploaded to
 * /api/image/upload first. The returned image URL then goes into /api/user/edit, and the edited
 * profile is written back to shared preferences.
 */
package com.weltator.onfire.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateUserDetailActivityTest extends CoreTest {

    /** Picks row `which` of the list dialog the tap opened. */
    private static void choose(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row index, position and id are all passed as which, so the click listener sees the same
        // number whichever argument it reads.
        list.performItemClick(list.getChildAt(which), which, which);
        settle();
    }

    /** Taps the avatar, chooses the album and picks a photo there. */
    private static void pickAvatar(UpdateUserDetailActivity screen) throws Exception {
        click(screen.findViewById(R.id.iv_avatar));
        choose(1);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 600×400 JPEG is written so that the screen can decode the chosen file; the size
        // and quality only need to produce valid image data.
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(photo.toPath(), jpeg.toByteArray());
        // The picker must already have been started for result by choose(1); its intent is then
        // answered with RESULT_OK and the file URI as data.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSignedInUserChangesEverythingAndANewAvatarIsUploadedFirst() throws Exception {
        serve(OK);
        // Seeding login_type and myself_data makes the screen open as the signed-in user u7 with a
        // filled-in profile.
        prefs().edit().putString("login_type", "3").putString("myself_data", "{\"userid\":\"u7\",\"screen_name\":\"火热球迷\","
                + "\"sex\":\"1\",\"headimgurl\":\"http://127.0.0.1/img/u7.jpg\",\"city\":\"广州\",\"intro\":\"周末看球\"}").commit();
        UpdateUserDetailActivity screen = start(UpdateUserDetailActivity.class, intent(UpdateUserDetailActivity.class));
        // Stored sex "1" is shown as 男, so the screen maps the code to a label rather than showing
        // it raw.
        assertEquals(Arrays.asList("火热球迷", "男", "广州", "周末看球"), Arrays.asList(text(screen, R.id.et_name),
                text(screen, R.id.tv_sex), text(screen, R.id.update_city), text(screen, R.id.update_sign_info)));

        pickAvatar(screen);
        ((EditText) screen.findViewById(R.id.et_name)).setText("新名字");
        click(screen.findViewById(R.id.tv_sex));
        // Row 2 of the sex dialog shows 女 and is later sent as sex=2.
        choose(2);
        assertEquals("女", text(screen, R.id.tv_sex));
        ((EditText) screen.findViewById(R.id.update_city)).setText("深圳");
        ((EditText) screen.findViewById(R.id.update_sign_info)).setText("湖人总冠军");
        click(screen.findViewById(R.id.tv_submit));

        // The upload names the file image.jpg whatever the picked file was called; only the start
        // of the field is checked.
        assertTrue(sent("/api/image/upload").fields.get(0).startsWith("upfile=(file image.jpg"));
        // The headimgurl sent is the URL returned by the upload, which shows the edit request
        // waits for the upload to finish. The field order is fixed: name, avatar, sex, intro,
        // city.
        assertEquals(Arrays.asList("screen_name=新名字", "headimgurl=http://127.0.0.1/img/avatar-new.jpg", "sex=2",
                "intro=湖人总冠军", "city=深圳"), sent("/api/user/edit").fields);
        assertEquals("更新个人资料成功", ShadowToast.getTextOfLatestToast());
        // After the save succeeds, the stored profile is replaced, so other screens see the new
        // name.
        assertTrue(prefs().getString("myself_data", "").contains("\"screen_name\":\"新名字\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aProfileNeedsAnAvatarANameAndASex() throws Exception {
        serve(OK);
        // With no stored profile, validation runs in order: avatar, then name, then sex. Each
        // submit stops at the first empty one.
        UpdateUserDetailActivity screen = start(UpdateUserDetailActivity.class, intent(UpdateUserDetailActivity.class));
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
        pickAvatar(screen);
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("新名字");
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("性别不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aUserWithoutAvatarCanSaveTheProfile() throws Exception {
        serve(OK);
        // Same user as above, but with an empty headimgurl.
        prefs().edit().putString("login_type", "3").putString("myself_data", "{\"userid\":\"u7\",\"screen_name\":\"火热球迷\","
                + "\"sex\":\"1\",\"headimgurl\":\"\",\"city\":\"广州\",\"intro\":\"周末看球\"}").commit();
        UpdateUserDetailActivity screen = start(UpdateUserDetailActivity.class, intent(UpdateUserDetailActivity.class));
        // No photo is picked, yet the save goes through, so this user is not stopped by the avatar
        // check that blocks the empty profile above.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("更新个人资料成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
