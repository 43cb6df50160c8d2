/*
 * Connects a popup window to NewGameFinalActivity.onShareClick: a click is reported to the
 * GrowingIO agent, then the activity receives the stored window and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalPopupShareClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Final, so one listener always points at the popup it was created for; build a new one for each
   * window.
   */
  private final PopupWindow window;

  private NewGameFinalPopupShareClickListener(
      NewGameFinalActivity activity,
      PopupWindow window
  ) {
    this.activity = activity;
    this.window = window;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, PopupWindow window) {
    return new NewGameFinalPopupShareClickListener(activity, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The window goes before the view, as the activity method declares.
    activity.onShareClick(window, view);
  }
}
