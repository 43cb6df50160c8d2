/*
 * GridView that asks to be as tall as all its rows instead of scrolling them inside a fixed
 * height.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SGridView extends GridView {


    public SGridView(Context context) {
        super(context);
    }

    public SGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST of a very large size. Integer.MAX_VALUE
        // >> 2 fits in the 30 size bits of a MeasureSpec, so GridView measures and sizes for every
        // row.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
