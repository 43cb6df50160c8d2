/*
 * Settings-style row that inflates a fixed layout into itself and fills the title, content, hint
 * and optional icon from XML attributes. Callers can then change the text and show or hide a red
 * dot and an arrow. The child views are looked up once in the constructor and reused by every
 * setter.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltator.onfire.R;

public class LinearItem extends LinearLayout {

    private TextView titleView;
    private TextView contentView;
    private ImageView iconView;

    private ImageView redPointView;
    private ImageView arrowView;

    public LinearItem(Context context) {
        this(context, null);
    }

    public LinearItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_linear_item, this);

        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        redPointView = (ImageView) findViewById(R.id.iv_red_point);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        arrowView = (ImageView) findViewById(R.id.linear_arrow);

        // Values are read by index into R.styleable.LinearItem: 0 is the icon, 1 the title, 2 the
        // content and 3 the hint. The indices must match the order of that array.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LinearItem);
        String title = array.getString(1);
        String content = array.getString(2);
        String hint = array.getString(3);
        // -1 is returned when no icon attribute is given, and it is the signal to hide the icon
        // view.
        int icon = array.getResourceId(0, -1);
        // All values are already copied into locals, so the TypedArray can be recycled before they
        // are applied.
        array.recycle();

        if (icon == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        }
        titleView.setText(title);
        contentView.setText(content);
        contentView.setHint(hint);

        // The title uses the icon font, so glyph characters in the title string render as icons.
        titleView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setHint(String hint) {
        contentView.setHint(hint);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden dot or arrow gives its space back to the row.
     */
    public void setShowRedPoint(boolean flag) {
        redPointView.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setShowArrow(boolean flag) {
        arrowView.setVisibility(flag ? VISIBLE : GONE);
    }

}
