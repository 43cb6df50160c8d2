/*
 * Binds a popup window to NewGameFinalActivity.onOpenRankClick, so a click reaches the activity
 * along with that window, after it is reported to the GrowingIO agent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalWindowFirstClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Final and fixed at creation, so every click handled here refers to the same popup window; each
   * window needs its own listener.
   */
  private final PopupWindow window;

  private NewGameFinalWindowFirstClickListener(
      NewGameFinalActivity activity,
      PopupWindow window
  ) {
    this.activity = activity;
    this.window = window;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, PopupWindow window) {
    return new NewGameFinalWindowFirstClickListener(activity, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The window is passed before the view, matching the activity method's parameters.
    activity.onOpenRankClick(window, view);
  }
}
