package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * When the popup closes, calls HotPostItemView.fadeOutOverlay with the activity and layout
 * captured at creation. No VdsAgent call is made.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {

  private final HotPostItemView hotPostItemView;

  private final Activity activity;

  private final FrameLayout layout;

  private PopupDismissListener(HotPostItemView hotPostItemView, Activity activity, FrameLayout layout) {
    this.hotPostItemView = hotPostItemView;
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onDismiss() {
    hotPostItemView.fadeOutOverlay(activity, layout);
  }

  public static PopupWindow.OnDismissListener create(HotPostItemView hotPostItemView, Activity activity, FrameLayout layout) {
    return new PopupDismissListener(hotPostItemView, activity, layout);
  }
}
