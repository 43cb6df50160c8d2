/*
 * Keeps two values: the boolean toggleOn changes at once, while the drawn knob position moves
 * toward it. onDraw reads only position. A click calls setToggle with animation and then tells the
 * listener. The public setters reuse setToggle and never notify the listener.
 */
package com.weltator.onfire.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch: a rounded track with a round knob, left when off and right when on. A click flips it
 * and tells the listener; setToggleOn and setToggleOff only set the state.
 */
public class ToggleButton extends View {

    public interface OnToggleListener {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    /**
     * Knob position, 0 at the left (off) to 1 at the right (on).
     */
    private float position;
    private ValueAnimator animator;
    private OnToggleListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setToggle(!toggleOn, true);
            if (listener != null) {
                // The listener receives the new state as soon as the tap lands, even while the
                // knob is still moving.
                listener.onToggle(toggleOn);
            }
        });
    }

    public void setOnToggleChanged(OnToggleListener listener) {
        this.listener = listener;
    }

    public void setToggleOn(boolean animate) {
        setToggle(true, animate);
    }

    public void setToggleOff(boolean animate) {
        setToggle(false, animate);
    }

    private void setToggle(boolean on, boolean animate) {
        toggleOn = on;
        // Cancelling the running animation stops it from writing position after a new target is
        // set, for example on a second tap mid-slide.
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        if (animate) {
            // The animation starts from the current position rather than from 0 or 1, so a
            // reversed tap turns the knob back from wherever it is.
            animator = ValueAnimator.ofFloat(position, target).setDuration(200);
            animator.addUpdateListener(a -> {
                position = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            position = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        // The colour follows the knob, not toggleOn, so while the knob slides the track changes
        // colour when it passes halfway.
        paint.setColor(position > 0.5f ? Color.parseColor("#36a01b") : Color.parseColor("#c0c0c0"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The centre runs from left+radius to right-radius. For example, width 100 and height 40
        // give radius 20, so position 0.5 puts cx at left+20+60*0.5 = left+50.
        float cx = track.left + radius + (w - 2 * radius) * position;
        // The knob is 2 px smaller than the track's half-height, which leaves a rim of track
        // around it.
        canvas.drawCircle(cx, track.centerY(), radius - 2, paint);
    }
}
