package com.weltator.onfire.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One button of the bottom tab bar (the root of layout_tab): an icon over a title. It builds both
 * itself; setSelected reaches them, so a selector icon and the title colour follow the selection.
 */
public class TabButtonView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    public TabButtonView(Context context) {
        this(context, null);
    }

    public TabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#0071c7"), Color.parseColor("#909090")}));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabDrawableId(int drawableId) {
        iconView.setImageResource(drawableId);
    }

    public void setTabText(String text) {
        titleView.setText(text);
    }
}
