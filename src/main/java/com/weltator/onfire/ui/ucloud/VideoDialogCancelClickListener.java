/*
 * Click listener holding a QiNiuVideoActivity and a Dialog, both fixed at creation. On a click it
 * calls VdsAgent.onClick, then the activity's onEndConfirm with that dialog and the view, so the
 * handler can act on the dialog that owns the button.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VideoDialogCancelClickListener implements View.OnClickListener {
  private final QiNiuVideoActivity activity;

  private final Dialog dialog;

  private VideoDialogCancelClickListener(QiNiuVideoActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(QiNiuVideoActivity activity, Dialog dialog) {
    return new VideoDialogCancelClickListener(activity, dialog);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onEndConfirm(dialog, view);
  }
}
