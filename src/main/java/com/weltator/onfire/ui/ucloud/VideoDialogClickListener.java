/*
 * Click listener with only a Dialog reference. After VdsAgent.onClick it calls the static
 * QiNiuVideoActivity.onEndCancel with that dialog and the clicked view, so no activity instance is
 * kept.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VideoDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private VideoDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new VideoDialogClickListener(dialog);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    QiNiuVideoActivity.onEndCancel(dialog, view);
  }
}
