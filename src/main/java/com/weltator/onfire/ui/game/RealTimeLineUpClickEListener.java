package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RealTimeLineUpClickEListener implements View.OnClickListener {
  private final RealTimeLineUpActivity activity;

  private RealTimeLineUpClickEListener(RealTimeLineUpActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RealTimeLineUpActivity activity) {
    return new RealTimeLineUpClickEListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // The analytics agent is told about the click before the activity handler runs, so it is
    // recorded even if selectPosition3 throws.
    VdsAgent.onClick(this, v);
    activity.selectPosition3(v);
  }
}
