// Stand-in (plain) for the Qiniu Pili player's PLVideoView. This build has no stream player: the
// view stays empty, opens no connection and calls none of its listeners.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout {

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferingIndicator(View view) {
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setVideoPath(String path) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
    }
}
