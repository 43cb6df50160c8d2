/*
 * Handles one button click in the share popup. The click is first reported to VdsAgent, then
 * passed with its view to ShareDialog.onWechatMomentsClick. The constructor is private, so
 * instances come only from create.
 */
package com.weltator.onfire.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WechatMomentsClickListener implements View.OnClickListener {
  private final ShareDialog dialog;

  private WechatMomentsClickListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(ShareDialog dialog) {
    return new WechatMomentsClickListener(dialog);
  }
 @Instrumented
  @Override public void onClick(View v) {
   VdsAgent.onClick(this, v);
    dialog.onWechatMomentsClick(v);
  }
}
