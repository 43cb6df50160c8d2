/*
 * On click, reports to the GrowingIO agent and then calls the static
 * NewGameFinalActivity.dismissExitDialog with the captured dialog and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogCancelClickListener implements View.OnClickListener {
  /**
   * Only the dialog is captured; because the handler is static, this listener holds no activity
   * reference.
   */
  private final Dialog dialog;

  private NewGameFinalDialogCancelClickListener(
      Dialog dialog
  ) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      Dialog dialog) {
    return new NewGameFinalDialogCancelClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    NewGameFinalActivity.dismissExitDialog(dialog, view);
  }
}
