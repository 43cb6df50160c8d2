/*
 * On click, notifies the GrowingIO agent and then calls the static
 * NewGameFinalActivity.dismissShareGameDialog with the stored dialog and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogLaterClickListener implements View.OnClickListener {
  /**
   * The single captured value; no activity is referenced, since the called method is static.
   */
  private final Dialog dialog;

  private NewGameFinalDialogLaterClickListener(
      Dialog dialog
  ) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      Dialog dialog) {
    return new NewGameFinalDialogLaterClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    NewGameFinalActivity.dismissShareGameDialog(dialog, view);
  }
}
