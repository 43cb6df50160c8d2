/*
 * Bridges a ShareDialog selection to a WebViewActivity: when the dialog calls onSelected, the
 * activity's favorite method runs, and nothing is reported to VdsAgent.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.share.ShareDialog;

final class FavoriteShareCallback implements ShareDialog.ShareCallback {
  private final WebViewActivity activity;

  private FavoriteShareCallback(WebViewActivity activity) {
    this.activity = activity;
  }

  public static ShareDialog.ShareCallback create(WebViewActivity activity) {
    return new FavoriteShareCallback(activity);
  }

  @Override
  public void onSelected() {
    activity.favorite();
  }
}
