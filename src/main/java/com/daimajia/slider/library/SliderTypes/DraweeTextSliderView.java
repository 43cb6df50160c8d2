/*
 * Builds one slider page that shows a text description together with a SimpleDraweeView: getView()
 * inflates the text layout, writes getDescription() into its TextView, and passes the view and its
 * image to bindEventAndShow, which it inherits from BaseSliderView.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * When you want to use text as slider content
 */
public class DraweeTextSliderView extends BaseSliderView {

    public DraweeTextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v=LayoutInflater.from(getContext()).inflate(R.layout.render_type_text,null);
        SimpleDraweeView target=(SimpleDraweeView)v.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView)v.findViewById(R.id.description);
        description.setText(getDescription());
        bindEventAndShow(v,target);
        return v;
    }
}
