/*
 * Holds only a Dialog, not an activity, and on click passes that dialog and the clicked view to
 * the static NewGameRoomBeforeActivity.dismissDialog.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DialogDismissClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogDismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to VdsAgent before the dialog is handled.
    VdsAgent.onClick(this,view);
	  NewGameRoomBeforeActivity.dismissDialog(dialog, view);
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DialogDismissClickListener(dialog);
  }
}
