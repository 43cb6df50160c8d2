package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Routes a click to UCloudPreVideoActivity.onCancelClick. The click is reported to VdsAgent before
 * the activity handles it.
 */
final class UCloudPreVideoFirstClickListener implements View.OnClickListener {
  private final UCloudPreVideoActivity activity;

  private UCloudPreVideoFirstClickListener(UCloudPreVideoActivity activity) {
    this.activity = activity;
    
  }

  public static View.OnClickListener create(UCloudPreVideoActivity activity) {
    return new UCloudPreVideoFirstClickListener(activity);
  }



  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCancelClick(view);
  }
}
