/*
 * Sends each click to NewGameFinalActivity.onRealTimeClick with the clicked view, once the
 * GrowingIO agent has been notified; create is the only way in.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalLineupClickListener implements View.OnClickListener {
  /**
   * Strong reference to the activity, alive as long as this listener is attached to a view.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalLineupClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalLineupClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onRealTimeClick(view);
  }
}
