/*
 * Called when a PopupWindow closes. It passes a host Activity and a FrameLayout to
 * NewGameRoomBeforeActivity.dismissPopupBackground, tying cleanup of the background to the popup's
 * dismissal.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class RoomBeforeDismissListener implements PopupWindow.OnDismissListener {
  private final NewGameRoomBeforeActivity activity;
  private final Activity host;
  private final FrameLayout container;

  private RoomBeforeDismissListener(NewGameRoomBeforeActivity activity, Activity host, FrameLayout container) {
    this.activity = activity;
    this.host = host;
    this.container = container;
  }

  @Override
  public void onDismiss() {
	  // Runs on every dismissal, whatever caused it.
	  activity.dismissPopupBackground(host, container);
  }

  public static PopupWindow.OnDismissListener create(NewGameRoomBeforeActivity activity, Activity host, FrameLayout container) {
    return new RoomBeforeDismissListener(activity, host, container);
  }
}
