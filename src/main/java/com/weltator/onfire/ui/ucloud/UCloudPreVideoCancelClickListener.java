/*
 * Wraps one UCloudPreVideoActivity in a click listener that passes each tap to the VdsAgent hook
 * and then to the activity's onCancelClick. The constructor is private, so instances come only
 * from create.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancel text tap: reports the click to VdsAgent, then finishes the setup screen.
 */
final class UCloudPreVideoCancelClickListener implements View.OnClickListener {
  private final UCloudPreVideoActivity activity;

  private UCloudPreVideoCancelClickListener(UCloudPreVideoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UCloudPreVideoActivity activity) {
    return new UCloudPreVideoCancelClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    // The click is reported before the activity handles it.
    VdsAgent.onClick(this, view);
    activity.onCancelClick(view);
  }
}
