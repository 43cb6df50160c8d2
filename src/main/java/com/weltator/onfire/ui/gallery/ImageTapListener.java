package com.weltator.onfire.ui.gallery;

import android.view.View;

import me.relex.photodraweeview.c_2;

/**
 * Forwards a(view, x, y) to onImageTap with the coordinates unchanged.
 */
final class ImageTapListener implements c_2 {

  private final ImageEnjoyActivity activity;

  private ImageTapListener(ImageEnjoyActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(ImageEnjoyActivity activity) {
    return new ImageTapListener(activity);
  }

  @Override
  public void a(View view, float x, float y) {
    activity.onImageTap(view, x, y);
  }
}
