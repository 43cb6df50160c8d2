/*
 * Wraps one UCloudPreVideoActivity in a click listener that passes each tap to the VdsAgent hook
 * and then to the activity's static dispatchStartClick. The constructor is private, so instances
 * come only from create.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Start button tap: reports the click, then starts the new-room flow through dispatchStartClick.
 */
final class UCloudPreVideoStartClickListener implements View.OnClickListener {
  private final UCloudPreVideoActivity activity;

  private UCloudPreVideoStartClickListener(UCloudPreVideoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UCloudPreVideoActivity activity) {
    return new UCloudPreVideoStartClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Reporting happens first, and the activity is passed explicitly to the static dispatcher.
    UCloudPreVideoActivity.dispatchStartClick(activity, view);
  }
}
