/*
 * One listener per PKActivity, created only through create because the constructor is private.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards a click to the activity's onJoinClick, keeping the activity referenced.
 */
final class PKActivitySecondClickListener implements View.OnClickListener {
  private final PKActivity activity;

  private PKActivitySecondClickListener(PKActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      // VdsAgent.onClick runs before the activity handler, so it has seen the click even if
      // onJoinClick throws.
      VdsAgent.onClick(this,view);
    activity.onJoinClick(view);
  }

  public static View.OnClickListener create(PKActivity activity) {
    return new PKActivitySecondClickListener(activity);
  }
}
