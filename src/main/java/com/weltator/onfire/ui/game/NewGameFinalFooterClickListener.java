/*
 * Hands a click to NewGameFinalActivity.onFinishedLineupClick after the GrowingIO agent has seen
 * it; the private constructor leaves create as the only factory.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalFooterClickListener implements View.OnClickListener {
  /**
   * Strong reference, so the activity stays reachable for as long as the view holds this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalFooterClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalFooterClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onFinishedLineupClick(view);
  }
}
