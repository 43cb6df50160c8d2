/*
 * Routes a click to NewGameFinalActivity.onMoreClick with the clicked view, reporting it to the
 * GrowingIO agent first; create is the only way to build one.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalShareClickListener implements View.OnClickListener {
  /**
   * Held strongly, so the activity cannot be collected while the view keeps this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalShareClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalShareClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onMoreClick(view);
  }
}
