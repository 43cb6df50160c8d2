/*
 * Builds its layout in code: a black full-screen frame holding a zoomable image view and, on top,
 * a padded text button pinned top-left. Both the image tap and the button end in finish(), so the
 * screen only shows the file and closes.
 */
package com.weltator.onfire.ui.gallery;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltator.onfire.base.BaseActivity;
import com.facebook.drawee.drawable.ScalingUtils;

import java.io.File;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Full-screen preview of a picked local image (extra "url" holds its file path), e.g. the photo
 * attached to a comment. A tap on the image or "返回" closes it.
 */
public class LocalImageSanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("url");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        PhotoDraweeView photoView = new PhotoDraweeView(this);
        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio.
        photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // A missing or empty path skips loading and leaves the screen black, while the button
        // still closes it.
        if (!TextUtils.isEmpty(path)) {
            photoView.setImageURI(Uri.fromFile(new File(path)));
        }
        photoView.setOnPhotoTapListener(LocalImageTapListener.create(this));
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px on every side, so the touch
        // area grows with the screen.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(ActivityClickListener2.create(this));
        // Added after the image, so the FrameLayout draws it above the image.
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        setContentView(root);
    }

    /**
     * Takes the view and the tap coordinates, and the coordinates are ignored.
     */
    void onImageSelected(View view, float x, float y) {
        finish();
    }

    void onReturnClick(View view) {
        finish();
    }
}
