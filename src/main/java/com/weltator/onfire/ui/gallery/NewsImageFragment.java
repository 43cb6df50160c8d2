/*
 * Each page builds a zoomable image view in code from its url argument and passes taps on the
 * image up to the hosting activity.
 */
package com.weltator.onfire.ui.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.ImageUtils;
import com.facebook.drawee.drawable.ScalingUtils;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * One page of NewsImageGalleryActivity: the image at "url", zoomable. Taps go to the activity,
 * which shows or hides its text panel and toolbar.
 */
public class NewsImageFragment extends Fragment {

    public static Fragment newInstance(String url) {
        NewsImageFragment fragment = new NewsImageFragment();
        Bundle args = new Bundle();
        // The url goes into the arguments bundle, so it comes back when the system recreates the
        // fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoDraweeView photoView = new PhotoDraweeView(inflater.getContext());
        photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Needs the arguments that newInstance sets. ImageUtils.toImageUri turns the stored string
        // into the Uri that the view loads.
        photoView.setImageURI(ImageUtils.toImageUri(getArguments().getString("url")));
        photoView.setOnPhotoTapListener(NewsImageTapListener.create(this));
        return photoView;
    }

    void onImageTap(View view, float x, float y) {
        // A host that does not implement OnPhotoTapListener, or a null getActivity() after
        // detaching, makes the tap a no-op.
        if (getActivity() instanceof OnPhotoTapListener) {
            ((OnPhotoTapListener) getActivity()).onPhotoTap(view, x, y);
        }
    }
}
