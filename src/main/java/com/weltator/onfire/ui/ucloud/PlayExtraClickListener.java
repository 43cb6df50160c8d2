/*
 * Click listener bound to one QiNiuPlayActivity. Each click goes to VdsAgent.onClick first, then
 * to the static QiNiuPlayActivity.dispatchExtraClick with the stored activity and the clicked
 * view. Instances are built only through create.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayExtraClickListener implements View.OnClickListener {
  private final QiNiuPlayActivity activity;

  private PlayExtraClickListener(QiNiuPlayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(QiNiuPlayActivity activity) {
    return new PlayExtraClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    QiNiuPlayActivity.dispatchExtraClick(activity, view);
  }
}
