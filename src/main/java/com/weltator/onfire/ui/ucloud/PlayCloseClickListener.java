/*
 * Click listener holding one QiNiuPlayActivity. Each click is passed to VdsAgent.onClick and then
 * handed, with its view, to the activity's onChatClicked. The private constructor leaves create as
 * the only way to build one.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayCloseClickListener implements View.OnClickListener {
  private final QiNiuPlayActivity activity;

  private PlayCloseClickListener(QiNiuPlayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(QiNiuPlayActivity activity) {
    return new PlayCloseClickListener(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onChatClicked(view);
  }
}
