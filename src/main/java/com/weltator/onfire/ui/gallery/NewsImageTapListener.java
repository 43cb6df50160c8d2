/*
 * Passes photo taps to NewsImageFragment.onImageTap with the view and tap coordinates unchanged;
 * the private constructor leaves create as the only way to build one.
 */
package com.weltator.onfire.ui.gallery;

import android.view.View;

final class NewsImageTapListener implements me.relex.photodraweeview.OnPhotoTapListener {
  private final NewsImageFragment fragment;

  private NewsImageTapListener(NewsImageFragment fragment) {
    this.fragment = fragment;
  }

  public static me.relex.photodraweeview.OnPhotoTapListener create(NewsImageFragment fragment) {
    return new NewsImageTapListener(fragment);
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    fragment.onImageTap(view, x, y);
  }
}
