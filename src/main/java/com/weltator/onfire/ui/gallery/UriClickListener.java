/*
 * Click listener fixed at creation to one activity and one Uri; every click calls onImageClick
 * with that Uri and the clicked view, so each view can carry its own target.
 */
package com.weltator.onfire.ui.gallery;

import android.net.Uri;
import android.view.View;

final class UriClickListener implements View.OnClickListener {

  private final ImageEnjoyActivity activity;
  private final Uri uri;

  private UriClickListener(ImageEnjoyActivity activity, Uri uri) {
    this.activity = activity;
    this.uri = uri;
  }

  public static View.OnClickListener create(ImageEnjoyActivity activity, Uri uri) {
    return new UriClickListener(activity, uri);
  }

  @Override
  public void onClick(View v) {
    activity.onImageClick(uri, v);
  }
}
