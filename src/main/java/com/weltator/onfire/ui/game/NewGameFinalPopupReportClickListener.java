/*
 * Binds a popup window to NewGameFinalActivity.onRoomActionClick, so a click inside the popup
 * reaches the activity along with the window it came from, after the GrowingIO agent has been
 * notified.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalPopupReportClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Final and fixed at creation; every click from this listener refers to the same popup window
   * instance.
   */
  private final PopupWindow window;

  private NewGameFinalPopupReportClickListener(
      NewGameFinalActivity activity,
      PopupWindow window
  ) {
    this.activity = activity;
    this.window = window;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, PopupWindow window) {
    return new NewGameFinalPopupReportClickListener(activity, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The window is passed before the view, matching the activity method's parameters.
    activity.onRoomActionClick(window, view);
  }
}
