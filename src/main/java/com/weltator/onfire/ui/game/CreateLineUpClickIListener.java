/*
 * Sends a click to CreateLineUpActivity.onPlayer1Click after first reporting it to the GrowingIO
 * VdsAgent, so the analytics call always comes before the activity handler and sees the same view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateLineUpClickIListener implements View.OnClickListener {
  private final CreateLineUpActivity activity;

  private CreateLineUpClickIListener(CreateLineUpActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CreateLineUpActivity activity) {
    return new CreateLineUpClickIListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onPlayer1Click(v);
  }
}
