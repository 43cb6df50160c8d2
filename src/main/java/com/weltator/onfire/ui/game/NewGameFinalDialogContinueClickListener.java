/*
 * Ties a dialog to NewGameFinalActivity.onRenewConfirmClick: a click is reported to the GrowingIO
 * agent, then the activity receives the captured dialog and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogContinueClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Fixed at construction; a listener made for one dialog always acts on that dialog, so build a
   * new one per dialog.
   */
  private final Dialog dialog;

  private NewGameFinalDialogContinueClickListener(
      NewGameFinalActivity activity,
      Dialog dialog
  ) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, Dialog dialog) {
    return new NewGameFinalDialogContinueClickListener(activity, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Dialog is passed before the view, as the activity method expects.
    activity.onRenewConfirmClick(dialog, view);
  }
}
