/*
 * Stateless media-scan callback kept as one shared instance; each completed scan's path and URI
 * are passed to the static ImageEnjoyActivity.onScanCompleted.
 */
package com.weltator.onfire.ui.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

  private static final ScanCompletedListener instance = new ScanCompletedListener();

  private ScanCompletedListener() {
  }

  public static MediaScannerConnection.OnScanCompletedListener getInstance() {
    return instance;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    ImageEnjoyActivity.onScanCompleted(path, uri);
  }
}
