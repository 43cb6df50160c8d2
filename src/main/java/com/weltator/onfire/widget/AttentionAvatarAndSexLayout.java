/*
 * Binds an avatar image, a sex icon and a name into a layout that it inflates as its own children.
 * The constructors inflate the layout and cache the three child views, and setData then pushes
 * strings into them. setData can be called again and again on the same view. Each call changes the
 * avatar and the sex icon only when their input is non-empty, while the name is set on every call.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class AttentionAvatarAndSexLayout extends FrameLayout {

    private SimpleDraweeView avatar;
    private ImageView sex;
    private TextView name;

    public AttentionAvatarAndSexLayout(Context context) {
        this(context, null);
    }

    public AttentionAvatarAndSexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionAvatarAndSexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_attention_hot_user, this);

        avatar = (SimpleDraweeView) findViewById(R.id.avatar);
        sex = (ImageView) findViewById(R.id.sex);
        name = (TextView) findViewById(R.id.name);
    }

    public void setData(String avatarString, String sexStr, String nameStr) {

        // avatar
        if (!TextUtils.isEmpty(avatarString)) {
            // An empty or null avatar URL skips this block, so the image from an earlier call
            // stays on screen.
            ImageRequest requestLeft = ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarString))
                    .setResizeOptions(new ResizeOptions(
                            DensityUtils.dpToPx(avatar.getContext(), DensityUtils.dpToPx(avatar.getContext(), 45)),
                            DensityUtils.dpToPx(avatar.getContext(), DensityUtils.dpToPx(avatar.getContext(), 45))))
                    .build();

            // Passing the current controller lets Fresco reuse it instead of building a new one on
            // every call, which matters when the view is rebound often.
            AbstractDraweeController controller
                    = Fresco.newDraweeControllerBuilder()
                    .setOldController(avatar.getController())
                    .setImageRequest(requestLeft)
                    .build();
            avatar.setController(controller);
        }

        // name
        name.setText(nameStr);

        // sex
        if (!TextUtils.isEmpty(sexStr)) {
            // The icon becomes visible for any non-empty value. A value other than the three codes
            // keeps whatever icon was set before.
            sex.setVisibility(View.VISIBLE);
            if ("0".equals(sexStr)) {
                // Resource id 0 shows no icon, while the view itself stays visible.
                sex.setImageResource(0);
            } else if ("1".equals(sexStr)) {
                sex.setImageResource(R.drawable.avatar_boy);
            } else if ("2".equals(sexStr)) {
                sex.setImageResource(R.drawable.avatar_girl);
            }
        }
    }
}
