/*
 * Covers the pre-broadcast setup screen reached from the home toolbar. openFromHomeToolbar starts
 * home, clicks ucloud_video, drains home's calls and starts the captured intent, so the only
 * logged call is the last-record lookup. A new room must pass four steps in this order: camera and
 * microphone permission, a name, a cover picture, then an upload and a create call. The create
 * answer is handed to QiNiuVideoActivity. The last room can be reopened with its stream and no new
 * call.
 */
package com.weltator.onfire.ui.ucloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UCloudPreVideoActivityTest extends ServerTest {

    private UCloudPreVideoActivity openFromHomeToolbar() {
        serve("src/test/resources/server/stats");
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        home.findViewById(R.id.ucloud_video).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        requests();
        // Starts the screen with the exact intent home produced, so any extras home put on it
        // reach the screen.
        return start(UCloudPreVideoActivity.class, next);
    }

    /**
     * Keeps only POSTs, each as path, a space, and "&"-joined form fields.
     */
    private static List<String> posts() {
        return server.takeRequests().stream().filter(r -> r.method.equals("POST"))
                .map(r -> r.path + " " + String.join("&", r.fields)).collect(Collectors.toList());
    }

    @Test
    public void newRoomNeedsANameAndACoverThenGoesLive() throws Exception {
        UCloudPreVideoActivity pre = openFromHomeToolbar();
        assertEquals(Arrays.asList("GET /api/q_live/last_record"), requests());
        pre.findViewById(R.id.ucloud_pre_start_video).performClick();
        // Without grants, the tap only asks for CAMERA and then RECORD_AUDIO, and sends nothing.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(pre).getLastRequestedPermission().requestedPermissions));
        assertEquals(Arrays.asList(), requests());

        // Granting both lets the next taps get past the permission gate to the name and cover
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        pre.findViewById(R.id.ucloud_pre_start_video).performClick();
        // The name is checked before the cover, so an empty name shows only the name toast.
        assertEquals("请输入直播室的名字", ShadowToast.getTextOfLatestToast());
        ((EditText) pre.findViewById(R.id.ucloud_pre_name)).setText("周末开箱");
        pre.findViewById(R.id.ucloud_pre_start_video).performClick();
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());

        pre.findViewById(R.id.ucloud_pre_avatar).performClick();
        Intent picker = shadowOf(pre).getNextStartedActivityForResult().intent;
        File image = new File(pre.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a 600x400 PNG into the cache folder. Its file Uri is returned as the picker's
            // RESULT_OK data.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pre).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        pre.findViewById(R.id.ucloud_pre_start_video).performClick();
        settle();
        List<String> posted = posts();
        // Exactly two posts: the image upload, then the room creation.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0).startsWith("/api/image/upload"));
        // thumb carries the url from the upload answer, and idfaadfa goes out empty.
        assertEquals("/api/q_live/create name=周末开箱&thumb=http://127.0.0.1/img/cover.jpg&idfaadfa=", posted.get(1));
        Intent video = shadowOf(pre).getNextStartedActivity();
        assertEquals(QiNiuVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("s2", video.getStringExtra("streamId"));
        assertEquals("{\"id\": \"z1.s2\"}", video.getStringExtra("stream"));
        // The setup screen finishes once the broadcast screen is started.
        assertTrue(pre.isFinishing());
    }

    @Test
    public void lastRoomReopensWithItsStream() {
        UCloudPreVideoActivity pre = openFromHomeToolbar();
        assertEquals(Arrays.asList("GET /api/q_live/last_record"), requests());
        // The last_record answer fills the previous-room area, which the later click relies on.
        assertTrue(texts(pre.findViewById(R.id.ucloud_pre_avatar_last_container)).contains("上次的直播"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        pre.findViewById(R.id.ucloud_pre_avatar_last_container).performClick();
        Intent video = shadowOf(pre).getNextStartedActivity();
        assertEquals("s1", video.getStringExtra("streamId"));
        assertEquals("{\"id\": \"z1.s1\"}", video.getStringExtra("stream"));
        assertTrue(pre.isFinishing());
        // Reopening the last room uses the stream from last_record and makes no server call.
        assertEquals(Arrays.asList(), requests());
    }
}
