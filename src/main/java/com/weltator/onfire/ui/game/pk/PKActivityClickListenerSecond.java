/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * activity's onCurrentWeekClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PKActivityClickListenerSecond implements View.OnClickListener {
  private final PKActivity activity;

  private PKActivityClickListenerSecond(PKActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get one, and callers see only
   * the listener interface.
   */
  public static View.OnClickListener create(PKActivity activity) {
    return new PKActivityClickListenerSecond(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCurrentWeekClick(view);
  }
}
