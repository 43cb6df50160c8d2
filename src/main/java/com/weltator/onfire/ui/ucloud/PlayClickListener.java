/*
 * Click listener bound to one QiNiuPlayActivity when created. Each click first goes to
 * VdsAgent.onClick, then to the activity's onGiftClicked with the clicked view. The private
 * constructor makes create the only way to build one.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayClickListener implements View.OnClickListener {
  private final QiNiuPlayActivity activity;

  private PlayClickListener(QiNiuPlayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(QiNiuPlayActivity activity) {
    return new PlayClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before the activity handler runs, so it is recorded even if the
    // handler throws.
    VdsAgent.onClick(this, view);
    activity.onGiftClicked(view);
  }
}
