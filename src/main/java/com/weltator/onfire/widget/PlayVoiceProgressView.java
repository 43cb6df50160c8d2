/*
 * Draws a rounded bar whose filled part shows how much of a voice clip has played, and drives the
 * shared AudioPlayer. setSource sets the total and remaining time. start resumes the player and
 * schedules a task that takes 20 ms off the remaining time every 20 ms, posts tick code 15, and
 * posts code 0 when the count reaches zero. The view receives its own ticks in onEvent, turns the
 * remaining time into a fraction and redraws. The timer thread and onEvent both read and write
 * remainingTime.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weltator.onfire.event.IntHolder;
import com.weltator.onfire.util.AudioPlayer;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.DensityUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PlayVoiceProgressView extends View {

    private int viewHeight = 0;
    private int strokeWidth = 0;
    private int viewWidth = 0;

    private float progress = 0;

    private int totalTime = 0;
    private int remainingTime = 0;

    private ScheduledExecutorService executor;

    private int backgroundColor = Color.parseColor("#DEE8FC");
    private int progressColor = Color.parseColor("#ADC7FC");

    private Paint paint = new Paint();

    public PlayVoiceProgressView(Context context) {
        this(context, null);
    }

    public PlayVoiceProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVoiceProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke width is also the inset at each end. This keeps the round caps, which reach
        // half a stroke beyond each endpoint, inside the view.
        strokeWidth = DensityUtils.dpToPx(context, 35.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 首先画无进度
        paint.setColor(backgroundColor);
        canvas.drawLine(strokeWidth, viewHeight / 2, viewWidth - strokeWidth, viewHeight / 2, paint);

        paint.setColor(progressColor);
        Logger.event("pull", "progress--" + progress);
        // The filled length is the inner track width times progress. Example: width 700 and stroke
        // 105 give a 490 px track, so progress 0.5 ends at 105 + 245 = 350.
        canvas.drawLine(strokeWidth, viewHeight / 2, strokeWidth + (viewWidth - strokeWidth * 2) * progress, viewHeight / 2, paint);
    }

    public void setSource(String url, int duration) {
        AudioPlayer.getInstance().load(url);
        // Seconds become milliseconds, the unit the 20 ms countdown uses.
        this.totalTime = duration * 1000;
        this.remainingTime = duration * 1000;
    }

    public int getCurrentTime() {
        return remainingTime;
    }

    public void start() {
        // Zero remaining means the last run ended, so the full length is restored and the bar is
        // cleared before replaying.
        if (remainingTime == 0) {
            remainingTime = totalTime;
            progress = 0f;
            invalidate();
        }
        AudioPlayer.getInstance().resume();

        // A new executor is created on each start; pause and release shut it down.
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                remainingTime -= 20;
                EventBus.getDefault().post(new IntHolder(15));
                // totalTime is a multiple of 1000 and each step removes 20, so the count lands
                // exactly on zero.
                if (remainingTime == 0) {
                    EventBus.getDefault().post(new IntHolder(0));
                    executor.shutdownNow();
                }
            }
        }, 20, 20, TimeUnit.MILLISECONDS);
    }

    public void pause() {
        AudioPlayer.getInstance().pause();
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public void release() {
        AudioPlayer.getInstance().stop();
        if (executor != null) {
            executor.shutdownNow();
        }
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

    public void onEvent(IntHolder event) {
        // Runs on the posting thread, here the timer thread, so postInvalidate is used to schedule
        // the redraw.
        if (event.value == 15) {
            if (remainingTime < 0) {
                remainingTime = 0;
            }
            // Example: totalTime 10000 and remainingTime 7500 give progress 0.25.
            progress = 1f - remainingTime * 1.0f / totalTime;
            postInvalidate();
        }
    }
}
