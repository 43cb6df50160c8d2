/*
 * Captures a Dialog and, on click, passes it with the view to
 * NewGameRoomBeforeActivity.onRenewConfirm, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RoomBeforeDialogClickListener implements View.OnClickListener {
  private final NewGameRoomBeforeActivity activity;
  /**
   * The dialog is fixed at create, so the handler always acts on the dialog that built this
   * listener.
   */
  private final Dialog dialog;

  private RoomBeforeDialogClickListener(NewGameRoomBeforeActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if onRenewConfirm throws.
    VdsAgent.onClick(this,view);
	  activity.onRenewConfirm(dialog, view);
  }

  public static View.OnClickListener create(NewGameRoomBeforeActivity activity, Dialog dialog) {
    return new RoomBeforeDialogClickListener(activity, dialog);
  }
}
