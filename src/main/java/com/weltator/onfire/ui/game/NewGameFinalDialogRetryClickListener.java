/*
 * Connects a dialog to NewGameFinalActivity.onShareGameClick, passing the captured dialog and the
 * clicked view after the click has gone to the GrowingIO agent.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogRetryClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Set once by create and never changed, so one listener always targets the same dialog instance.
   */
  private final Dialog dialog;

  private NewGameFinalDialogRetryClickListener(
      NewGameFinalActivity activity,
      Dialog dialog
  ) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, Dialog dialog) {
    return new NewGameFinalDialogRetryClickListener(activity, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Dialog comes first, view second, matching the activity method's parameter order.
    activity.onShareGameClick(dialog, view);
  }
}
