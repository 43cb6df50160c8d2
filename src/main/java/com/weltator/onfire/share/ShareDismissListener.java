/*
 * Forwards the popup's dismiss event to ShareDialog.hideWithAnimation, which fades and removes the
 * dimming overlay and lets the dialog be shown again.
 */
package com.weltator.onfire.share;

import android.widget.PopupWindow;

final class ShareDismissListener implements PopupWindow.OnDismissListener {
  private final ShareDialog dialog;

  private ShareDismissListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  public static PopupWindow.OnDismissListener create(ShareDialog dialog) {
    return new ShareDismissListener(dialog);
  }

  @Override public void onDismiss() {
    dialog.hideWithAnimation();
  }
}
