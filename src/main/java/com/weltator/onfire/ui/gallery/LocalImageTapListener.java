/*
 * Passes photo taps to LocalImageSanActivity.onImageSelected with the view and tap coordinates
 * unchanged; create is the only way to build one, since the constructor is private.
 */
package com.weltator.onfire.ui.gallery;

import android.view.View;

final class LocalImageTapListener implements me.relex.photodraweeview.OnPhotoTapListener {
  private final LocalImageSanActivity activity;

  private LocalImageTapListener(LocalImageSanActivity activity) {
    this.activity = activity;
  }

  public static me.relex.photodraweeview.OnPhotoTapListener create(LocalImageSanActivity activity) {
    return new LocalImageTapListener(activity);
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    activity.onImageSelected(view, x, y);
  }
}
