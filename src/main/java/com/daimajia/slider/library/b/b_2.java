package com.daimajia.slider.library.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * When you want to use text as slider content
 */
public class b_2 extends a_2 {

    public b_2(Context context) {
        super(context);
    }

    @Override
    public View f() {
        View v=LayoutInflater.from(e()).inflate(R.layout.render_type_text,null);
        SimpleDraweeView target=(SimpleDraweeView)v.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView)v.findViewById(R.id.description);
        description.setText(d());
        a(v,target);
        return v;
    }
}
