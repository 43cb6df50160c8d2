package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * This holds the PKActivity and forwards clicks to its openLineup after the
 * agent records them.
 */
final class PKActivityInnerClickListener implements View.OnClickListener {
  private final PKActivity activity;

  private PKActivityInnerClickListener(PKActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PKActivity activity) {
    return new PKActivityInnerClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.openLineup(view);
  }
}
