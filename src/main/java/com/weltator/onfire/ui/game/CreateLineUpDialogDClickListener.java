/*
 * On click, reports to VdsAgent and then passes the Dialog it was built with, along with the
 * clicked view, to the static CreateLineUpActivity.dismissDialog. The listener keeps only the
 * dialog and holds no activity reference.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateLineUpDialogDClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private CreateLineUpDialogDClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new CreateLineUpDialogDClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    CreateLineUpActivity.dismissDialog(dialog, v);
  }
}
