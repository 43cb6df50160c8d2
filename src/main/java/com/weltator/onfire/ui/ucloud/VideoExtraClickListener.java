/*
 * Click listener bound to one QiNiuVideoActivity. Each click goes to VdsAgent.onClick first, then
 * to the static QiNiuVideoActivity.dispatchExtraClick with the stored activity and the clicked
 * view. Instances are built only through create.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VideoExtraClickListener implements View.OnClickListener {
  private final QiNiuVideoActivity activity;

  private VideoExtraClickListener(QiNiuVideoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(QiNiuVideoActivity activity) {
    return new VideoExtraClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    QiNiuVideoActivity.dispatchExtraClick(activity, view);
  }
}
