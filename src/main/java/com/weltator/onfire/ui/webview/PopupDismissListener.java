/*
 * Runs when a PopupWindow is dismissed and asks the WebViewActivity to fade out and remove the
 * FrameLayout captured at creation.
 */
package com.weltator.onfire.ui.webview;

import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
  private final WebViewActivity activity;

  /**
   * Every dismissal acts on this one layout, the one given to create.
   */
  private final FrameLayout layout;

  private PopupDismissListener(WebViewActivity activity, FrameLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(WebViewActivity activity, FrameLayout layout) {
    return new PopupDismissListener(activity, layout);
  }

  @Override
  public void onDismiss() {
    activity.fadeOutAndRemove(layout);
  }
}
