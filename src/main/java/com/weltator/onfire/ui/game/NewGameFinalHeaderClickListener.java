/*
 * Reports a click to the GrowingIO agent, then calls NewGameFinalActivity.onExitClick with the
 * clicked view; instances are built only through create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalHeaderClickListener implements View.OnClickListener {
  /**
   * Keeps the activity reachable while the view holds this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalHeaderClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalHeaderClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onExitClick(view);
  }
}
