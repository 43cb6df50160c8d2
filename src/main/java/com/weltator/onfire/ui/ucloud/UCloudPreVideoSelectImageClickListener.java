/*
 * Wraps one UCloudPreVideoActivity in a click listener that passes each tap to the VdsAgent hook
 * and then to the activity's static dispatchSelectImageClick. The constructor is private, so
 * instances come only from create.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cover image tap: reports the click, then opens the image picker through
 * dispatchSelectImageClick.
 */
final class UCloudPreVideoSelectImageClickListener implements View.OnClickListener {
  private final UCloudPreVideoActivity activity;

  private UCloudPreVideoSelectImageClickListener(UCloudPreVideoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UCloudPreVideoActivity activity) {
    return new UCloudPreVideoSelectImageClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The handler is a static method that takes the activity as an argument, not an instance
    // method of it.
    UCloudPreVideoActivity.dispatchSelectImageClick(activity, view);
  }
}
