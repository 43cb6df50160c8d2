/*
 * Forwards a click to NewGameFinalActivity.onCancelClick with the captured popup window and the
 * clicked view, once the GrowingIO agent has been notified of the click.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalWindowSecondClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Set once by create; a listener never switches windows, so build a new one for each popup.
   */
  private final PopupWindow window;

  private NewGameFinalWindowSecondClickListener(
      NewGameFinalActivity activity,
      PopupWindow window
  ) {
    this.activity = activity;
    this.window = window;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, PopupWindow window) {
    return new NewGameFinalWindowSecondClickListener(activity, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Window first, then view, in the order the activity method takes them.
    activity.onCancelClick(window, view);
  }
}
