/*
 * Called when a PopupWindow closes. It passes a host Activity and a FrameLayout to
 * NewGameRechargeActivity.removeOverlay, so undoing the overlay follows the popup's own dismissal.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
  private final NewGameRechargeActivity activity;
  private final Activity host;
  private final FrameLayout container;

  private PopupDismissListener(NewGameRechargeActivity activity, Activity host, FrameLayout container) {
    this.activity = activity;
    this.host = host;
    this.container = container;
  }

  @Override
  public void onDismiss() {
	  // Runs however the popup was dismissed, so the overlay is removed in every case.
	  activity.removeOverlay(host, container);
  }

  public static PopupWindow.OnDismissListener create(NewGameRechargeActivity activity, Activity host, FrameLayout container) {
    return new PopupDismissListener(activity, host, container);
  }
}
