/*
 * Tests voice recording for a post. Before each test, recordedClipPlays() registers a clip with
 * the shadow media player at the cache path held in clip. hold() presses the record button for a
 * real interval and returns the timer text. One test records from the publish screen and checks
 * that publishing uploads the file first and then sends its URL and duration. The other checks
 * that confirming with no clip, or after too short a hold, is refused.
 */
package com.weltator.onfire.ui.commit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.user.PublishPostActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

public class AddVoiceActivityTest extends ServerTest {
    /**
     * The clip path the player is told about; the publish test writes 64 bytes here before
     * sending.
     */
    private final File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "onfire.aac");

    /** The host has no microphone: the player is told what a recorded clip holds. */
    @Before
    public void recordedClipPlays() {
        // MediaInfo(3000, 0) gives a 3000 ms duration with no preparation delay, so a player
        // opened on this path can report a length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Holds the record button for about the given milliseconds (the app reads the wall clock). */
    private static String hold(AddVoiceActivity activity, long millis) throws InterruptedException {
        View play = activity.findViewById(R.id.add_voice_play);
        // Both events share this down time, while the up event's time is read again after sleeping
        // so the gesture spans the hold.
        long now = SystemClock.uptimeMillis();
        play.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(millis);
        play.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        return ((TextView) activity.findViewById(R.id.add_voice_timer)).getText().toString();
    }

    @Test
    public void recordsAClipThatGoesWithThePost() throws Exception {
        login("u1001", "火热球迷");
        serve("src/test/resources/server/user");
        PublishPostActivity post = start(PublishPostActivity.class, intent(PublishPostActivity.class));
        post.findViewById(R.id.add_voice).performClick();
        Intent open = shadowOf(post).getNextStartedActivity();
        assertEquals(AddVoiceActivity.class.getName(), open.getComponent().getClassName());
        AddVoiceActivity voice = start(AddVoiceActivity.class, open);
        // The returned timer text ends in "S" and counts down. For example, a text of 58S would
        // make the duration sent later 60 - 58 = 2.
        String left = hold(voice, 1100);
        voice.findViewById(R.id.add_voice_ok).performClick();
        assertTrue(voice.isFinishing());

        // The file gets its 64 bytes only now, just before publishing, so the upload below finds
        // them.
        Files.write(clip.toPath(), new byte[64]);
        ((EditText) post.findViewById(R.id.publish_post_title)).setText("听我说");
        server.takeRequests();
        // The right menu publishes; the drained requests must begin with the upload, then the
        // create request.
        post.getRightMenu().performClick();
        settle();
        List<StubServer.Request> sent = server.takeRequests();
        StubServer.Request upload = sent.get(0);
        assertEquals("/api/voice/upload", upload.path);
        assertEquals("upfile=(file onfire.aac, 64 bytes)", upload.fields.get(0));
        StubServer.Request create = sent.get(1);
        assertTrue(create.fields.contains("voiceurl=http://127.0.0.1/v1.aac"));
        // Duration is derived from the seconds left on the timer, subtracted from 60.
        assertTrue(create.fields.contains("duration=" + (60 - Integer.parseInt(left.replace("S", "")))));
    }

    @Test
    public void refusesAMissingOrTooShortClip() throws Exception {
        AddVoiceActivity voice = start(AddVoiceActivity.class, intent(AddVoiceActivity.class));
        voice.findViewById(R.id.add_voice_ok).performClick();
        settle();
        assertEquals("你还没有录音", ShadowToast.getTextOfLatestToast());
        // A zero-length hold gets its own toast. Resetting toasts afterwards lets the next check
        // prove that confirming still reports no clip, so the short take was not kept.
        hold(voice, 0);
        assertEquals("时间太短了", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        voice.findViewById(R.id.add_voice_ok).performClick();
        settle();
        assertEquals("你还没有录音", ShadowToast.getTextOfLatestToast());
        assertFalse(voice.isFinishing());
    }
}
