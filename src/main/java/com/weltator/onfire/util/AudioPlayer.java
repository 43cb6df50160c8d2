/*
 * Process-wide audio player for a file path or URL. load replaces any earlier MediaPlayer with a
 * new one that prepares in the background and, once ready, posts an IntHolder with value 18 on the
 * default EventBus. resume, pause and stop then act on that player.
 */
package com.weltator.onfire.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.weltator.onfire.event.IntHolder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class AudioPlayer {

    private MediaPlayer player;
    private static AudioPlayer instance;

    private AudioPlayer() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void load(String file) {
        try {
            if (player != null) {
                // Releases the previous player to free its native resources before a new one is
                // made.
                player.release();
            }
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(file);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    EventBus.getDefault().post(new IntHolder(18));
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        // Requires an earlier load that has finished preparing; before any load, player is null.
        player.start();
    }

    public void stop() {
        try {
            // Only a player that is currently playing is stopped and released; in other states it
            // is left as it is, and any exception is swallowed.
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
            }
        } catch (Exception e) {
        }
    }

    public void pause() {
        try {
            if (player != null)
                player.pause();
        } catch (Exception e) {
        }
    }

}
