/*
 * Reports a click to the GrowingIO agent, then calls NewGameFinalActivity.onRankButtonClick with
 * the clicked view; the private constructor leaves create as the only factory.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalRankClickListener implements View.OnClickListener {
  /**
   * Strong reference that keeps the activity reachable while the view holds this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalRankClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalRankClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onRankButtonClick(view);
  }
}
