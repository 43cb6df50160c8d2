/*
 * Links a popup's dismissal to YouZanWebActivity.fadeOutMask and passes it the dimming overlay
 * made for that popup, so the overlay fades out and is removed however the popup closes.
 */
package com.weltator.onfire.ui.news;

import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class MaskDismissListener implements PopupWindow.OnDismissListener {
  private final YouZanWebActivity activity;

  private final FrameLayout layout;

  private MaskDismissListener(YouZanWebActivity activity, FrameLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(YouZanWebActivity activity, FrameLayout layout) {
    return new MaskDismissListener(activity, layout);
  }

  @Override public void onDismiss() {
    activity.fadeOutMask(layout);
  }
}
