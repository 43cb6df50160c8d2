/*
 * Sends a click to CreateLineUpActivity.onLateSortClick after first reporting it to the GrowingIO
 * VdsAgent, so the analytics call always comes before the activity handler and sees the same view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateLineUpClickJListener implements View.OnClickListener {
  private final CreateLineUpActivity activity;

  private CreateLineUpClickJListener(CreateLineUpActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CreateLineUpActivity activity) {
    return new CreateLineUpClickJListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onLateSortClick(v);
  }
}
