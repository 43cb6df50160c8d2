/*
 * Passes a click to NewGameFinalActivity.onAboutClick with the clicked view, once the GrowingIO
 * agent has been notified; instances come only from create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalRuleClickListener implements View.OnClickListener {
  /**
   * The activity stays reachable as long as a view keeps this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalRuleClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalRuleClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onAboutClick(view);
  }
}
