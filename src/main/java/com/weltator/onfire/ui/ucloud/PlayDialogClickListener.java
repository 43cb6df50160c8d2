/*
 * Click listener holding only a Dialog and no activity. After VdsAgent.onClick it calls the static
 * QiNiuPlayActivity.onDialogCancel with that dialog and the clicked view. Instances are built
 * through create.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private PlayDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new PlayDialogClickListener(dialog);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    QiNiuPlayActivity.onDialogCancel(dialog, view);
  }
}
