package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards a click to PublishPostActivity.publish, reporting it to VdsAgent first. Keeps
 * the activity referenced for as long as the view holds this listener.
 */
final class PublishPostFirstClickListener implements View.OnClickListener {
  private final PublishPostActivity activity;

  private PublishPostFirstClickListener(PublishPostActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PublishPostActivity activity) {  
    return new PublishPostFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.publish();
  }
}
