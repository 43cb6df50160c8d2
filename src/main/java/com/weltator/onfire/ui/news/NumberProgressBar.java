/*
 * Draws a grey track, a tinted fill in proportion to progress, and one line of text centred
 * vertically over both. Height comes from the text size and width from the parent. The setters
 * clamp or default their input, then call invalidate so that the next onDraw uses the new value.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One result bar of a vote row: a bar filled to the given share (0-100) with the answer's title
 * and the share as a whole percentage drawn over it, e.g. "Yes 75%".
 */
public class NumberProgressBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String progressTitle = "";
    private float progress = 0;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
    }

    public void setProgressTitle(String progressTitle) {
        // Null becomes "", so onDraw never prints "null".
        this.progressTitle = progressTitle == null ? "" : progressTitle;
        invalidate();
    }

    /** The share in percent; values outside 0-100 (or NaN, when both counts are 0) are clamped. */
    public void setProgress(float progress) {
        // NaN and non-positive values fail progress > 0 and become 0; for example, 130 gives 100
        // and -5 gives 0.
        this.progress = progress > 100 ? 100 : progress > 0 ? progress : 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Twice the height of one text line plus padding; a 17 px line gives 34 px plus padding,
        // and resolveSize lets an exact or smaller spec override it.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();

        barPaint.setColor(Color.parseColor("#F5F5F5"));
        canvas.drawRect(left, top, right, bottom, barPaint);
        barPaint.setColor(Color.parseColor("#FDE3D8"));
        // The fill covers that share of the inner width; at progress 40 on a 300 px inner width it
        // ends 120 px from the left.
        canvas.drawRect(left, top, left + (right - left) * progress / 100, bottom, barPaint);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text box: the baseline sits half of (ascent + descent) below the bar's
        // middle, where ascent is negative.
        float baseline = (top + bottom - metrics.ascent - metrics.descent) / 2;
        // Math.round shows whole numbers, so 66.6 prints as 67%; the text is inset from the left
        // by half its size.
        canvas.drawText(progressTitle + " " + Math.round(progress) + "%", left + textPaint.getTextSize() / 2, baseline, textPaint);
    }
}
