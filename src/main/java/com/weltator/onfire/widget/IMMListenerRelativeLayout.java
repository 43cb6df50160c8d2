/*
 * Relative layout that guesses from its own height changes whether the soft keyboard opened or
 * closed, and tells one listener. setImmListener must be called before the first size change,
 * because onSizeChanged calls the listener every time without checking it.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;

public class IMMListenerRelativeLayout extends RelativeLayout {

    private ImmStateListener immListener;

    public IMMListenerRelativeLayout(Context context) {
        super(context);
    }

    public IMMListenerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMMListenerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImmListener(ImmStateListener listener) {
        this.immListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a shrink of more than 70 dp counts as shown; growth, a small shrink or the first
        // layout (oldh 0) all report hidden. Example: at density 3, oldh 1920 and h 1100 give 820
        // > 210, so shown.
        if (oldh - h > DensityUtils.dpToPx(getContext(), 70.0F)) { // 说明是 显示输入法的情况
            Logger.event("pull", "显示  输入法");
            immListener.onKeyboardStateChanged(true);
        } else { // 说明是 隐藏输入法的情况
            Logger.event("pull", "隐藏输入法");
            immListener.onKeyboardStateChanged(false);
        }
    }

    public interface ImmStateListener {
        public void onKeyboardStateChanged(boolean isShown);
    }

}
