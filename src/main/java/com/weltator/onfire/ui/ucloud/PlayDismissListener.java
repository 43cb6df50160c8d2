/*
 * Popup dismiss listener that stores a QiNiuPlayActivity, an Activity and a FrameLayout when
 * created. On each dismissal it passes all three to the static
 * QiNiuPlayActivity.handlePopupDismiss. onDismiss receives no view, and this listener makes no
 * VdsAgent call.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class PlayDismissListener implements PopupWindow.OnDismissListener {
  private final QiNiuPlayActivity playActivity;

  private final Activity activity;

  private final FrameLayout container;

  private PlayDismissListener(QiNiuPlayActivity playActivity, Activity activity,
      FrameLayout container) {
    this.playActivity = playActivity;
    this.activity = activity;
    this.container = container;
  }

  public static PopupWindow.OnDismissListener create(QiNiuPlayActivity playActivity, Activity activity,
      FrameLayout container) {
    return new PlayDismissListener(playActivity, activity, container);
  }

  @Override
  public void onDismiss() {
    QiNiuPlayActivity.handlePopupDismiss(playActivity, activity, container);
  }
}
