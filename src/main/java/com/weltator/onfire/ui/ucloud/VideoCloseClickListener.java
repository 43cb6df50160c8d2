/*
 * Click listener bound to one QiNiuVideoActivity. Each click goes to VdsAgent.onClick and is then
 * passed, with its view, to the activity's onCameraSwitchClick. create is the only way to build
 * one.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VideoCloseClickListener implements View.OnClickListener {
  private final QiNiuVideoActivity activity;

  private VideoCloseClickListener(QiNiuVideoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(QiNiuVideoActivity activity) {
    return new VideoCloseClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCameraSwitchClick(view);
  }
}
