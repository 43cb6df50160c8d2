/*
 * Reports a click to the GrowingIO agent, then hands the captured dialog and the clicked view to
 * the static NewGameFinalActivity.dismissRenewDialog.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogDismissClickListener implements View.OnClickListener {
  /**
   * Only the dialog is stored; the static target means no activity reference is held here.
   */
  private final Dialog dialog;

  private NewGameFinalDialogDismissClickListener(
      Dialog dialog
  ) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      Dialog dialog) {
    return new NewGameFinalDialogDismissClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    NewGameFinalActivity.dismissRenewDialog(dialog, view);
  }
}
