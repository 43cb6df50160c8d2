/*
 * Routes media-scanner completion callbacks to the static
 * NewsImageGalleryActivity.onScanCompleted; it holds no state, so one shared instance serves every
 * scan.
 */
package com.weltator.onfire.ui.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  private static final MediaScanListener INSTANCE = new MediaScanListener();

  private MediaScanListener() {
  }

  public static MediaScannerConnection.OnScanCompletedListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    NewsImageGalleryActivity.onScanCompleted(path, uri);
  }
}
