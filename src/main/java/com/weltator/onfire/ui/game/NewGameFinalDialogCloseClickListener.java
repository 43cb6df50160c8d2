/*
 * Click handler for a dialog button that reports the click to the GrowingIO agent, then passes the
 * captured dialog and the clicked view to the static NewGameFinalActivity.dismissDisbandDialog.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDialogCloseClickListener implements View.OnClickListener {
  /**
   * The sole state; since the target method is static, no activity is kept alive by this listener.
   */
  private final Dialog dialog;

  private NewGameFinalDialogCloseClickListener(
      Dialog dialog
  ) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      Dialog dialog) {
    return new NewGameFinalDialogCloseClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    NewGameFinalActivity.dismissDisbandDialog(dialog, view);
  }
}
