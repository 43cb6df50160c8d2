/*
 * Shows an avatar image and a sex icon from two strings, as a reusable widget inflated into
 * itself. The constructors inflate the layout and keep the two child views. Each setData call then
 * updates both, reusing the Fresco controller already attached to the avatar.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weltator.onfire.R;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class AvatarAndSexLayout extends FrameLayout {

    private SimpleDraweeView avatar;
    private ImageView sex;

    public AvatarAndSexLayout(Context context) {
        this(context, null);
    }

    public AvatarAndSexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarAndSexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's children directly under this
        // FrameLayout, so the findViewById calls below search them.
        inflate(context, R.layout.layout_avatar_sex, this);

        avatar = (SimpleDraweeView) findViewById(R.id.avatar);
        sex = (ImageView) findViewById(R.id.sex);
    }

    /**
     * An empty avatar URL clears the image. An empty sex value leaves the earlier icon state in
     * place.
     */
    public void setData(String avatarString, String sexStr) {

        // avatar
        if (!TextUtils.isEmpty(avatarString)) {
            // The decode is resized to a 40 dp square in pixels, so a large source image is
            // downsampled before it is held in memory.
            ImageRequest requestLeft = ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarString))
                    .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(avatar.getContext(), 40), DensityUtils.dpToPx(avatar.getContext(), 40))).build();

            AbstractDraweeController controller
                    = Fresco.newDraweeControllerBuilder()
                    .setOldController(avatar.getController())
                    .setImageRequest(requestLeft)
                    .build();
            avatar.setController(controller);
        } else {
            avatar.setImageURI((Uri) null);
        }

        // sex
        if (!TextUtils.isEmpty(sexStr)) {
            // Any non-empty value makes the icon visible. A value other than "0", "1" or "2" keeps
            // the icon already set.
            sex.setVisibility(View.VISIBLE);
            if ("0".equals(sexStr)) {
                // Resource id 0 leaves the view visible but with no icon.
                sex.setImageResource(0);
            } else if ("1".equals(sexStr)) {
                sex.setImageResource(R.drawable.avatar_boy);
            } else if ("2".equals(sexStr)) {
                sex.setImageResource(R.drawable.avatar_girl);
            }
        }
    }
}
