/*
 * Binds one dialog to NewGameFinalActivity.onExitConfirmClick, so that method receives the dialog
 * whose button was pressed along with the clicked view; the GrowingIO agent sees the click first.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogConfirmClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Final and set once at creation, so each dialog instance needs its own listener from create.
   */
  private final Dialog dialog;

  private NewGameFinalDialogConfirmClickListener(
      NewGameFinalActivity activity,
      Dialog dialog
  ) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, Dialog dialog) {
    return new NewGameFinalDialogConfirmClickListener(activity, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Argument order is dialog, then view, matching the activity method's parameters.
    activity.onExitConfirmClick(dialog, view);
  }
}
