/*
 * Drives the settings screen and checks which choices are stored in shared preferences, how the
 * cache is cleared, and how logout works. confirm taps the positive button of the latest
 * AlertDialog, so it must follow the click that raises that dialog. kept searches the string form
 * of all stored values for a JSON member, so a match can come from any key. A second
 * SettingActivity is started partway through to show that night mode and font size are read back
 * from storage. The message-filter switch is stored only while a user is logged in.
 */
package com.weltator.onfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.ui.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends CoreTest {

    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Whether any kept setting holds this JSON member. */
    private static boolean kept(String member) {
        // The check works on substrings: "\"chat_on\":false" matches only if that exact JSON text
        // appears in some stored value.
        return prefs().getAll().values().toString().contains(member);
    }

    @Test
    public void switchesAreKeptAndTheUserLogsOut() throws Exception {
        serve(OK);
        login("u7", "火热球迷");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 2048 zero bytes make the size shown below "2.00K", which is 2048 / 1024 with two
        // decimals.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
        assertEquals("设置", text(settings, R.id.tv_title));
        assertEquals("2.00K", text(settings, R.id.tv_cache_size));
        assertEquals("退出登录", text(settings, R.id.tv_logout));
        // The middle font is selected before any choice is made.
        assertTrue(settings.findViewById(R.id.tv_font_middle).isSelected());

        click(settings.findViewById(R.id.toggle_night));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.night).getVisibility());
        click(settings.findViewById(R.id.tv_font_large));
        assertTrue(settings.findViewById(R.id.tv_font_large).isSelected());
        // The font sizes exclude each other, so selecting large deselects middle.
        assertFalse(settings.findViewById(R.id.tv_font_middle).isSelected());
        click(settings.findViewById(R.id.toggle_net));
        click(settings.findViewById(R.id.toggle_chat));
        assertTrue(kept("\"chat_on\":false"));
        // A fresh activity shows the night overlay and the large font, so both choices were
        // stored, not just kept in the first screen.
        SettingActivity again = start(SettingActivity.class, intent(SettingActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.night).getVisibility());
        assertTrue(again.findViewById(R.id.tv_font_large).isSelected());
        // toggle_net was clicked once, which stores netEnabled as false.
        assertTrue(kept("\"netEnabled\":false"));

        // These clicks go to the first activity, which is still live beside the second.
        click(settings.findViewById(R.id.layout_cache));
        confirm();
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.tv_logout));
        confirm();
        assertTrue(sent("/api/user/logout") != null);
        // Logout removes the stored user under myself_data once the logout call is sent.
        assertFalse(prefs().contains("myself_data"));
        assertEquals("登录", text(settings, R.id.tv_logout));
        click(settings.findViewById(R.id.tv_logout));
        // Once logged out, the same button reads 登录 and opens LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageFiltersAreNotKeptWithoutAUser() {
        serve(OK);
        SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
        assertEquals("登录", text(settings, R.id.tv_logout));
        click(settings.findViewById(R.id.toggle_chat));
        // Without a user, the chat switch writes nothing to storage.
        assertFalse(kept("chat_on"));
    }
}
