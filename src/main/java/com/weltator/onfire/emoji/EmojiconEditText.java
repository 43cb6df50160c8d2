/*
 * Extends EditText so it passes its whole editable text to EmojiParser.applyEmojiSpans after every
 * text change. It uses an emoji size, alignment and system-default flag read from the Emojicon
 * styled attributes. A custom touch handler consumes the release of a gesture that moved
 * vertically beyond a threshold from DensityUtils.dpToPx.
 */
package com.weltator.onfire.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.weltator.onfire.R;
import com.weltator.onfire.util.DensityUtils;

public class EmojiconEditText extends EditText {
    private int emojiconSize;
    private int defaultSize;
    private int alignment;
    private boolean useSystemDefault = false;
    float downY = 0f;

    /**
     * Without attributes, both sizes come from the current text size, alignment stays 0 and
     * useSystemDefault stays false.
     */
    public EmojiconEditText(Context context) {
        super(context);
        emojiconSize = (int) getTextSize();
        defaultSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    /**
     * Reads Emojicon indices 0, 1 and 2 as size, alignment and system flag, defaulting to text
     * size, 1 and false. setText(getText()) then triggers onTextChanged, so spans are rebuilt with
     * these values.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        emojiconSize = (int) a.getDimension(0, getTextSize());
        alignment = a.getInt(1, 1);
        useSystemDefault = a.getBoolean(2, false);
        a.recycle();
        defaultSize = (int) getTextSize();
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Re-spans the full text on each change, not just the changed range from start to
        // lengthAfter.
        refreshEmojicons();
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        refreshEmojicons();
    }

    private void refreshEmojicons() {
        EmojiParser.applyEmojiSpans(getContext(), getText(), emojiconSize, alignment, defaultSize, useSystemDefault);
    }

    /**
     * Triggers no refresh; the flag takes effect at the next text change or setEmojiconSize call.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }

    // Swallows the tap when the finger moved vertically, so scrolling does not move the cursor
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down at y = 100 and up at y = 130 gives a distance of -30, and abs 30 above the
        // threshold returns true without calling super for the release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float moveDistanceOfY = downY - event.getY();
                if (Math.abs(moveDistanceOfY) > DensityUtils.dpToPx(getContext(), 5.0F)) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

}
