/*
 * Records a voice clip of up to 60 seconds while the user holds the play button, then lets later
 * taps on that button start or pause playback. The recording flag decides which role the button
 * has, and appSettings keeps whether a clip exists and how long it is, so onCreate can restore a
 * finished clip. A countdown animator shows the seconds left while recording. IntHolder events
 * update the playback icon and the level image, ok posts the clip length as a LongHolder, and
 * cancel deletes the clip and posts a RefreshEvent. Registration with EventBus in onCreate is
 * matched by unregister in onDestroy.
 */
package com.weltator.onfire.ui.commit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.TimedFlag;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.IntHolder;
import com.weltator.onfire.event.LongHolder;
import com.weltator.onfire.event.RefreshEvent;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.util.VoiceRecorder;

import de.greenrobot.event.EventBus;

public class AddVoiceActivity extends ToolbarActivity implements View.OnTouchListener {
    @Bind(R.id.add_voice_timer)
    TextView mTimerText;
    @Bind(R.id.add_voice_play)
    ImageView mPlayImage;
    @Bind(R.id.add_voice_cancel)
    ImageView mCancelImage;
    @Bind(R.id.add_voice_ok)
    ImageView mOkImage;
    @Bind(R.id.add_voice_level)
    ImageView mLevelImage;
    AppSettings appSettings;
    private ValueAnimator timerAnimator;
    /**
     * recording is true once a clip of at least one second exists, not while the microphone is
     * running.
     */
    private boolean recording = false;
    /**
     * paused is true while playback is running and false while it is stopped or paused.
     */
    private boolean paused = false;
    /**
     * recordSeconds is the clip length in whole seconds, and it is posted when ok is pressed.
     */
    private long pressStartTime = 0, recordSeconds = 0;
    private VoiceRecorder recorder;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voice);
        // Injection must come before appSettings is read a few lines below.
        AppComponentProvider.getComponent().inject(this);
        activity = this;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        recorder = new VoiceRecorder(activity);
        // A clip saved by an earlier visit is restored with its stored length, and the button
        // starts in play mode.
        TimedFlag tmePair = appSettings.getHasVoice();
        if (tmePair.enabled) {
            recordSeconds = tmePair.time;
            recorder.preparePlayback();
            mPlayImage.setImageResource(R.drawable.audio_play);
            recording = true;
        }
        setupViews();
    }

    private void setupViews() {
        mCancelImage.setOnTouchListener(this);
        mOkImage.setOnTouchListener(this);
        leftMenu.setVisibility(View.GONE);
        rightMenu.setText("取消");
        rightMenu.setTextSize(18);
        ((ViewGroup.MarginLayoutParams) rightMenu.getLayoutParams()).rightMargin = DensityUtils.dpToPx(activity, 5f);
        rightMenu.setVisibility(View.VISIBLE);
        rightMenu.setOnClickListener(this::onRightMenuClick);
        // Holding the button records; once a recording exists, a tap toggles playback.
        mPlayImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPlayImage.setAlpha(0.5f);
                        // Recording starts only when there is no clip yet; with a clip, a press
                        // only dims the button.
                        if (!recording) {
                            pressStartTime = System.currentTimeMillis();
                            Logger.event("pull", "开始录音");
                            recorder.startRecording();
                            startTimer();
                        }
                        // Returning true on ACTION_DOWN is what makes the view deliver the later
                        // UP or CANCEL for this gesture.
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mPlayImage.setAlpha(1f);
                        Logger.event("pull", "哈哈");
                        if (!recording) {
                            mPlayImage.setImageResource(R.drawable.audio_play);
                            Logger.event("pull", "开始录音");
                            recorder.stopRecording();
                            timerAnimator.end();
                            // Integer division drops the fraction: a 2500 ms hold gives 2 seconds,
                            // while a 900 ms hold gives 0 and is rejected as too short.
                            recordSeconds = (System.currentTimeMillis() - pressStartTime) / DateUtils.SECOND_IN_MILLIS;
                            if (recordSeconds < 1) {
                                recording = false;
                                ToastUtils.showToastMessage(activity, "时间太短了");
                                mPlayImage.setImageResource(R.drawable.audio_press_icon);
                            } else {
                                recording = true;
                                appSettings.saveHasVoice(true, recordSeconds);
                            }
                            // The length is capped at 60 so the remaining time is never negative.
                            // For example, a 45 second clip shows "15S".
                            if (recordSeconds > 60) {
                                recordSeconds = 60;
                            }
                            long remain = 60 - recordSeconds;
                            if (remain < 0) {
                                remain = 0;
                            }
                            mTimerText.setText(remain + "S");
                            mLevelImage.setImageResource(R.drawable.add_voice_1);
                            // Playback is prepared even after a rejected clip, and the next press
                            // records again because recording is false.
                            recorder.preparePlayback();
                        } else {
                            // When the clip is not playing, a tap starts it and shows the pause
                            // icon. When it is playing, a tap pauses it and shows the play icon.
                            if (!paused) {
                                recorder.startPlayback();
                                mPlayImage.setImageResource(R.drawable.audio_pause);
                                paused = true;
                                return true;
                            } else {
                                paused = false;
                                recorder.pausePlayback();
                                mPlayImage.setImageResource(R.drawable.audio_play);
                            }
                        }
                        break;
                }
                // Returning false lets the view's own handling carry on after UP and CANCEL.
                return false;
            }
        });
    }

    void onRightMenuClick(View view) {
        activity.finish();
    }

    private void startTimer() {
        // The animator counts from 60 down to 0 over 60 seconds at a steady rate, so each value is
        // the number of whole seconds left.
        timerAnimator = ValueAnimator.ofInt(60, 0);
        timerAnimator.setDuration(60 * DateUtils.SECOND_IN_MILLIS);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Logger.event("pull", ((int) animation.getAnimatedValue()) + "---");
                // When the count reaches 0, recording stops without a release. The length is still
                // measured when the finger lifts.
                if ((int) animation.getAnimatedValue() == 0) {
                    mPlayImage.setImageResource(R.drawable.audio_play);
                    recorder.stopRecording();
                    mLevelImage.setImageResource(R.drawable.add_voice_1);
                }
                mTimerText.setText((int) animation.getAnimatedValue() + "S");
            }
        });
        timerAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground, and the icon goes back to play
        // if it was playing.
        recorder.pausePlayback();
        if (paused) {
            paused = false;
            mPlayImage.setImageResource(R.drawable.audio_play);
        }
    }

    /**
     * This runs from the click listener that the binder attaches to the cancel view.
     */
    @OnClick(R.id.add_voice_cancel)
    void onClickCancel() {
        recording = false;
        paused = false;
        mPlayImage.setImageResource(R.drawable.audio_press_icon);
        mLevelImage.setImageResource(R.drawable.add_voice_1);
        mTimerText.setText("60S");
        if (recorder != null) {
            recorder.stopPlayback();
            recorder.deleteRecording();
        }
        // The saved flag is cleared so that the next onCreate does not restore the deleted clip.
        appSettings.saveHasVoice(false, 0L);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @OnClick(R.id.add_voice_ok)
    void onClickOk() {
        // Without a finished clip, ok only shows a toast and the screen stays open.
        if (!recording) {
            ToastUtils.showToastMessage(activity, "你还没有录音");
            return;
        }
        // The clip length is sent to subscribers before the screen closes.
        EventBus.getDefault().post(new LongHolder(recordSeconds));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        recorder.stopPlayback();
    }

    /**
     * Value 0 resets the button to play mode, values 1 to 4 pick the matching level image, and any
     * other value is ignored.
     */
    public void onEventMainThread(IntHolder holder) {
        int result = holder.value;
        switch (result) {
            case 0:
                mPlayImage.setImageResource(R.drawable.audio_play);
                paused = false;
                break;
            case 1:
                mLevelImage.setImageResource(R.drawable.add_voice_1);
                break;
            case 2:
                mLevelImage.setImageResource(R.drawable.add_voice_2);
                break;
            case 3:
                mLevelImage.setImageResource(R.drawable.add_voice_3);
                break;
            case 4:
                mLevelImage.setImageResource(R.drawable.add_voice_4);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
        }
        // Returning false leaves the event unconsumed, so the click listeners that the binder
        // attached still fire.
        return false;
    }
}
