/*
 * Reports a click to the GrowingIO agent, then passes the stored dialog and the clicked view to
 * the static NewGameFinalActivity.dismissRemoveDialog.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogSkipClickListener implements View.OnClickListener {
  /**
   * Sole state; the static target keeps this listener free of any activity reference.
   */
  private final Dialog dialog;

  private NewGameFinalDialogSkipClickListener(
      Dialog dialog
  ) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      Dialog dialog) {
    return new NewGameFinalDialogSkipClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    NewGameFinalActivity.dismissRemoveDialog(dialog, view);
  }
}
