/*
 * Forwards a click from a popup to NewGameFinalActivity.onChatClick, passing the captured window
 * and the clicked view after first reporting the click to the GrowingIO agent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalPopupSaveClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Set once by create, so each popup window needs its own listener to be routed correctly.
   */
  private final PopupWindow window;

  private NewGameFinalPopupSaveClickListener(
      NewGameFinalActivity activity,
      PopupWindow window
  ) {
    this.activity = activity;
    this.window = window;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, PopupWindow window) {
    return new NewGameFinalPopupSaveClickListener(activity, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Window first, then view, in the order the activity method takes them.
    activity.onChatClick(window, view);
  }
}
