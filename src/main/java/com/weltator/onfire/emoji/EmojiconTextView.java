/*
 * Extends TextView so every non-empty text set on it is copied into a SpannableStringBuilder and
 * given emoji spans by EmojiParser before display. Size, alignment and system-default flag come
 * from the Emojicon styled attributes, or from the text size when there are none. Changing the
 * size re-sets the current text, which sends it through the same span step again.
 */
package com.weltator.onfire.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weltator.onfire.R;

public class EmojiconTextView extends TextView {

    private int emojiconSize;
    private int defaultSize;
    private int alignment;
    private boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Without attrs, alignment stays 0 and useSystemDefault stays false. setText(getText()) at
        // the end reruns the span step with the values read here.
        defaultSize = (int) getTextSize();
        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            emojiconSize = (int) a.getDimension(0, getTextSize());
            alignment = a.getInt(1, 1);
            useSystemDefault = a.getBoolean(2, false);
            a.recycle();
        }
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips the span step and reaches TextView unchanged.
        if (!TextUtils.isEmpty(text)) {
            Spannable spannableText = new SpannableStringBuilder(text);
            EmojiParser.applyEmojiSpans(getContext(), spannableText, emojiconSize, alignment, defaultSize, useSystemDefault);
            text = spannableText;
        }

        super.setText(text, type);
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // The one-argument setText delegates to the overridden two-argument form, so spans are
        // rebuilt at the new size.
        super.setText(getText());
    }

    /**
     * Does not refresh the text; the flag applies only from the next setText.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
