/*
 * Checks the update check against the served version file. On home start it offers a newer version
 * and downloads it. From settings it reports being up to date, asks for storage permission before
 * downloading, and accepts a version with a two-digit part. OK and ALT are served sets of data
 * passed to serve, and the same settings screen is reused after a swap to check again against the
 * new data.
 */
package com.weltator.onfire.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.weltator.onfire.R;
import com.weltator.onfire.CoreTest;
import com.weltator.onfire.ui.SettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateCheckTest extends CoreTest {

    @Test
    public void homeOffersTheNewerVersionAndDownloadsIt() {
        serve(OK);
        // The permission is granted up front so the download starts straight from the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(HomeActivity.class, intent(HomeActivity.class));
        // Home fetches the version file on start.
        assertTrue(requests().contains("GET /config/android/v1/version.json"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("发现新版本 2.6.0", "修复了若干问题")));
        // The dialog shows no negative button for this version.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download uses the apk address from the served version data.
        assertEquals("http://oss.cdn-host.example/apk/onfire-2.6.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void settingsSaysLatestOrAsksForStorageBeforeTheDownload() {
        serve(ALT);
        SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
        settings.findViewById(R.id.update).performClick();
        settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // When the version is current, only the toast shows and no dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog());

        serve(OK);
        settings.findViewById(R.id.update).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Without the granted permission, accepting the dialog requests storage permission in
        // place of downloading.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered by hand under request code 113, and the screen answers it with a
        // toast.
        settings.onRequestPermissionsResult(113, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许该权限，否则无法更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOffersAVersionWhosePartIsTwoDigits() throws Exception {
        serve(ALT);
        SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
        // A temporary folder is laid out like the served data, so serve can point at it and the
        // settings screen fetches this version file.
        File folder = Files.createTempDirectory("version").toFile();
        File version = new File(folder, "config/android/v1/version.json");
        version.getParentFile().mkdirs();
        // The middle part is 10, which sorts below a single digit such as 6 if versions are
        // compared as text; the dialog is expected to show for it.
        Files.write(version.toPath(), ("{\"version\": \"2.10.0\", \"updateTitle\": \"发现新版本 2.10.0\", "
                + "\"updateMessage\": \"\", \"forceUpdate\": 0, \"shouldShowUpdate\": 1}").getBytes("UTF-8"));
        serve(folder.getPath());
        settings.findViewById(R.id.update).performClick();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 2.10.0"));
    }
}
