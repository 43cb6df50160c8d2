/*
 * TextView whose constructors all end in the three-argument one, which applies the icon font from
 * the app assets so its text renders as that font's glyphs.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconTextView extends TextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A new Typeface is loaded from assets on each construction.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "fonts/iconfont.ttf"));
    }
}
