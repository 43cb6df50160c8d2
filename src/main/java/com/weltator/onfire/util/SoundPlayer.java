/*
 * Plays short sound effects from a SoundPool of up to five streams, mapping caller-chosen integer
 * keys to loaded sample ids. load queues a resource and clears the loaded flag, the pool's
 * completion listener sets it again, and play sounds a key only while that flag is set and the
 * caller's enable switch is on. release must be the last call, since it drops the pool.
 */
package com.weltator.onfire.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

public class SoundPlayer {

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    private boolean loaded = false;

    public SoundPlayer() {
        // API 21 and up build the pool with media-usage attributes; older versions use the legacy
        // constructor on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(5)
                    .setAudioAttributes(attrs)
                    .build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });
    }

    public void load(Context context, int key, int resId) {
        loaded = false;
        int id = soundPool.load(context, resId, 1);
        // Loading again under the same key replaces the stored sample id.
        soundIds.put(key, id);
    }

    public void play(int key, boolean enable) {
        if (loaded && enable) {
            int soundId = soundIds.get(key);
            // Plays at full left and right volume, priority 1, no loop and normal rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    public void release() {
        soundPool.release();
        soundPool = null;
    }

}
