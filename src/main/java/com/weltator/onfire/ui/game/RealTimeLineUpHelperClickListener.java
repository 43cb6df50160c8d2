package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RealTimeLineUpHelperClickListener implements View.OnClickListener {
  private final RealTimeLineUpActivity activity;

  private RealTimeLineUpHelperClickListener(RealTimeLineUpActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RealTimeLineUpActivity activity) {
    return new RealTimeLineUpHelperClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // The analytics agent records the click first, so it is logged even if selectPosition8 throws.
    VdsAgent.onClick(this, v);
    activity.selectPosition8(v);
  }
}
