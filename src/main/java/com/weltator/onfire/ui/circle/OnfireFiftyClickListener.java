/*
 * Click listener that routes a click to onCloseClick on the OnfireFiftyActivity it was created
 * with, passing the clicked view along.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class OnfireFiftyClickListener implements View.OnClickListener {
  private final OnfireFiftyActivity activity;

  private OnfireFiftyClickListener(OnfireFiftyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OnfireFiftyActivity activity) {
    return new OnfireFiftyClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click first, then the activity handles the close.
    VdsAgent.onClick(this, view);
    activity.onCloseClick(view);
  }
}
