/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * activity's onLastWeekClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PKActivityLastWeekClickListener implements View.OnClickListener {
  private final PKActivity activity;

  private PKActivityLastWeekClickListener(PKActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PKActivity activity) {
    return new PKActivityLastWeekClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Logging runs before the handler, so the click is recorded even if the handler throws.
    VdsAgent.onClick(this, view);
    activity.onLastWeekClick(view);
  }
}
