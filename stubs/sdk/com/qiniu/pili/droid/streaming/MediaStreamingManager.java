// Stand-in (plain) for the Qiniu Pili streaming SDK's MediaStreamingManager. This build opens no
// camera and sends no stream; it only walks the states the app reacts to: once prepared, resume
// reports READY (on the main thread, after the listener is set), startStreaming reports
// STREAMING on the calling thread.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class MediaStreamingManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener listener;
    private boolean prepared;

    public MediaStreamingManager(Context context, AspectFrameLayout layout, GLSurfaceView preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        prepared = true;
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean resume() {
        if (prepared) {
            handler.post(() -> report(StreamingState.READY));
        }
        return prepared;
    }

    public void pause() {
    }

    public void destroy() {
        prepared = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean startStreaming() {
        if (prepared) {
            report(StreamingState.STREAMING);
        }
        return prepared;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        return true;
    }

    private void report(StreamingState state) {
        if (listener != null) {
            listener.onStateChanged(state, null);
        }
    }
}
