/*
 * Voice-clip player row. bindVoice passes the URL and length to the progress view, and the play
 * button toggles between play and pause. Playback state arrives as EventBus IntHolder codes,
 * including the ticks the progress view posts every 20 ms. The container receives them only while
 * it is attached to a window. Each branch that changes the playing flag also changes the button
 * icon, so the two stay in step.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.event.IntHolder;
import com.weltator.onfire.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class PlayVoiceContainer extends RelativeLayout {

    private PlayVoiceProgressView progressView;
    private ImageView playButton;
    private TextView timeView;

    private boolean playing = false;
    /**
     * Set only by event code 18 and never cleared. Until then a click only shows a buffering
     * toast.
     */
    private boolean ready = false; // 准备好了才能播放


    public PlayVoiceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_play_voice, this);
        progressView = (PlayVoiceProgressView) findViewById(R.id.post_detail_progress_bar);
        playButton = (ImageView) findViewById(R.id.post_detail_play_voice_start);
        timeView = (TextView) findViewById(R.id.post_detail_play_voice_time);
    }

    public PlayVoiceContainer(Context context) {
        this(context, null);
    }

    public PlayVoiceContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void bindVoice(String url, int seconds) {
        progressView.setSource(url, seconds);
        // Shows the full length in seconds followed by an apostrophe, e.g. 12 shows 12'.
        timeView.setText(seconds + "'");
        playButton.setOnClickListener(v -> onPlayClick(seconds, v));
    }

    void onPlayClick(int seconds, View v) {
        if (!ready) {
            ToastUtils.showToastMessage(timeView.getContext(), "音乐正在缓冲，请稍后");
            return;
        }

        // getCurrentTime returns the remaining milliseconds. Zero means the previous run finished,
        // so the label is reset to the full length before playback starts again.
        if (progressView.getCurrentTime() == 0) {
            timeView.setText(seconds + "'");
        }

        if (playing) { // 正在播放
            playButton.setImageResource(R.drawable.audio_play_icon);
            playing = false;
            progressView.pause();
        } else { // 作为开始  或 继续播放
            progressView.start();
            playButton.setImageResource(R.drawable.audio_pause_icon);
            playing = true;
        }
    }

    /**
     * Runs on the main thread, so views can be changed directly even though ticks are posted from
     * the timer thread.
     */
    public void onEventMainThread(IntHolder type) {
        switch (type.value) {
            case 18:
                if (!ready) {
                    ready = true;
                }
                break;
            case 15: // 计时
                // When remaining time is below zero the label shows 0'. Otherwise whole seconds
                // are shown, truncated, e.g. 4980 ms shows 4'.
                if (progressView.getCurrentTime() < 0) {
                    timeView.setText("0'");
                } else {
                    timeView.setText((progressView.getCurrentTime() / 1000) + "'");
                }
                break;
            case 0: // 播放结束
                playButton.setImageResource(R.drawable.audio_play_icon);
                timeView.setText("0'");
                playing = false;
                break;
            case 17:
                // Pauses only when playing, so a repeated code 17 changes nothing.
                if (playing) {
                    playButton.setImageResource(R.drawable.audio_play_icon);
                    playing = false;
                    progressView.pause();
                }
                break;
            default:

                break;
        }
    }


    /**
     * Stops the shared player and the countdown timer, but leaves the playing and ready flags
     * unchanged.
     */
    public void stop() {
        progressView.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
