/*
 * Links a dialog to NewGameFinalActivity.onDisbandConfirmClick: the click is reported to the
 * GrowingIO agent, then the activity gets the captured dialog and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogSubmitClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Final and bound at creation, so each dialog needs its own listener; a listener never switches
   * dialogs.
   */
  private final Dialog dialog;

  private NewGameFinalDialogSubmitClickListener(
      NewGameFinalActivity activity,
      Dialog dialog
  ) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, Dialog dialog) {
    return new NewGameFinalDialogSubmitClickListener(activity, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The dialog is passed before the view, in the order the activity method declares.
    activity.onDisbandConfirmClick(dialog, view);
  }
}
