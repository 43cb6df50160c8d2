/*
 * Pairs a PopupWindow dismissal with a FrameLayout: when the popup closes, onDismiss passes the
 * layout captured at creation to OnFireMallActivity.fadeOutAndRemove. Both references are fixed in
 * create and never change.
 */
package com.weltator.onfire.ui.mall;

import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class OnFireMallPopupDismissListener implements PopupWindow.OnDismissListener {
  private final OnFireMallActivity activity;
  private final FrameLayout layout;

  private OnFireMallPopupDismissListener(OnFireMallActivity activity, FrameLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(OnFireMallActivity activity, FrameLayout layout) {
    return new OnFireMallPopupDismissListener(activity, layout);
  }

  @Override
  public void onDismiss() {
    activity.fadeOutAndRemove(layout);
  }
}
