/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * activity's onNextWeekClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PKActivityClickListenerThird implements View.OnClickListener {
  /**
   * The listener keeps a strong reference to the activity for as long as a view holds it.
   */
  private final PKActivity activity;

  private PKActivityClickListenerThird(PKActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PKActivity activity) {
    return new PKActivityClickListenerThird(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onNextWeekClick(view);
  }
}
