/*
 * Records microphone audio into one AAC file in the app cache and plays it back. startRecording
 * configures a fresh MediaRecorder, starts it, and schedules a background task that posts a volume
 * level from 1 to 4 as an IntHolder on the default EventBus every 100 ms. stopRecording cancels
 * that task and releases the recorder. The polling task and stopRecording lock the same object and
 * check the recording flag, so a level is never read from a recorder that is being stopped.
 * preparePlayback must run before startPlayback, and playback completion posts an IntHolder with
 * value 0.
 */
package com.weltator.onfire.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.weltator.onfire.event.IntHolder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VoiceRecorder {

    /**
     * Recording limit in milliseconds (60 s), passed to setMaxDuration.
     */
    private int maxDuration = 60 * 1000;
    /**
     * The raw amplitude is divided by this before the log scale in getVolumeLevel.
     */
    private int amplitudeDivisor = 600;
    private boolean recording = false;

    private Context context;

    private File file;
    private MediaRecorder recorder;
    private MediaPlayer player;

    private ScheduledExecutorService scheduler;

    public VoiceRecorder(Activity context) {
        Logger.event("pull", "--" + context);
        this.context = context;
        // Every recording overwrites this same cache file.
        file = new File(this.context.getCacheDir().getPath(), "onfire.aac");
    }

    private void setupRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Mono at 8000 Hz; recording stops on its own once maxDuration is reached.
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.setMaxDuration(maxDuration);
    }

    public void preparePlayback() {
        try {
            releasePlayer();
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(file.getPath());
            // prepare is synchronous, so the player is ready when this returns unless an
            // IOException was printed.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    EventBus.getDefault().post(new IntHolder(0));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (player != null) player.release();
    }

    public void startRecording() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = true;
        setupRecorder();
        try {
            recorder.prepare();
            recorder.start();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first poll runs after 50 ms, then each later poll runs 100 ms after the previous
            // run ends.
            scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    int level;
                    synchronized (VoiceRecorder.this) {
                        if (!recording) return;
                        level = getVolumeLevel();
                    }
                    EventBus.getDefault().post(new IntHolder(level));
                }
            }, 50, 100, TimeUnit.MILLISECONDS);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int getVolumeLevel() {
        // getMaxAmplitude reports the peak since the previous call, so each poll covers the last
        // interval. For example, 6000 / 600 = 10, log10(10) × 9 = 9, 9 / 3 = 3, giving level 4.
        // 1800 gives ratio 3, 4.29 truncated to 4, 4 / 3 = 1, giving level 2. Below 1200 the ratio
        // is at most 1, so the level is 1.
        int ratio = recorder.getMaxAmplitude() / amplitudeDivisor;
        int db = 0;
        if (ratio > 1) {
            db = (int) (Math.log10(ratio) * 9.0);
        }
        int level = 1;
        switch (db / 3) {
            case 0:
                level = 1;
                break;
            case 1:
                level = 2;
                break;
            case 2:
                level = 3;
                break;
            case 3:
            // Larger values fall through to level 4; for example, a peak of 32767 gives ratio 54
            // and db 15, which is case 5.
            default:
                level = 4;
                break;
        }
        return level;
    }

    public void stopPlayback() {
        try {
            if (player != null) {
                if (player.isPlaying()) player.stop();
                player.release();
            }
        } catch (Exception e) {
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                if (recording) {
                    // The task is cancelled before the recorder stops; the lock then waits for any
                    // running poll to finish.
                    scheduler.shutdownNow();
                    synchronized (this) {
                        recorder.stop();
                        recorder.reset();
                        recorder.release();
                        recording = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startPlayback() {
        Logger.event("pull", file.getAbsolutePath() + "开始播放" + file.length() + "---" + file.exists());
        if (player != null) {
            player.start();
        }
    }

    public void pausePlayback() {
        try {
            if (player != null && player.isPlaying())
                player.pause();
        } catch (Exception e) {
        }
    }

    public boolean deleteRecording() {
        boolean deleted = false;
        if (file.exists()) {
            deleted = file.delete();
            // A new File object for the same path is kept so that later recordings write there
            // again.
            file = new File(context.getCacheDir().getPath(), "onfire.aac");
        }
        return deleted;
    }

}
