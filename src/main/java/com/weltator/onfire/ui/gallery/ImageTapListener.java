/*
 * Adapts a photo-view tap callback to an activity: create wraps one ImageEnjoyActivity, and each
 * tap is relayed to it.
 */
package com.weltator.onfire.ui.gallery;

import android.view.View;

import me.relex.photodraweeview.OnPhotoTapListener;

/**
 * Forwards onPhotoTap(view, x, y) to onImageTap with the coordinates unchanged.
 */
final class ImageTapListener implements OnPhotoTapListener {

  private final ImageEnjoyActivity activity;

  private ImageTapListener(ImageEnjoyActivity activity) {
    this.activity = activity;
  }

  /**
   * Because the constructor is private, this is the only way to get an instance; it holds the
   * activity reference for as long as the listener lives.
   */
  public static OnPhotoTapListener create(ImageEnjoyActivity activity) {
    return new ImageTapListener(activity);
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    activity.onImageTap(view, x, y);
  }
}
