/*
 * Routes a click to NewGameFinalActivity.onShareButtonClick, handing it to the GrowingIO agent
 * first; create is the only way to build one, since the constructor is private.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalAvatarClickListener implements View.OnClickListener {
  /**
   * Held as a strong reference, so the activity stays reachable as long as the view keeps this
   * listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalAvatarClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalAvatarClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareButtonClick(view);
  }
}
