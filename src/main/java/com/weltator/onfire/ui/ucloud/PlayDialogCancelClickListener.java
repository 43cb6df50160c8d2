/*
 * Click listener that carries a QiNiuPlayActivity and a Dialog, both fixed at creation. On a click
 * it passes the event to VdsAgent.onClick, then calls the activity's onExitConfirmed with that
 * dialog and the view, so the handler knows which dialog the button belongs to.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayDialogCancelClickListener implements View.OnClickListener {
  private final QiNiuPlayActivity playActivity;

  private final Dialog dialog;

  private PlayDialogCancelClickListener(QiNiuPlayActivity playActivity, Dialog dialog) {
    this.playActivity = playActivity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(QiNiuPlayActivity playActivity, Dialog dialog) {
    return new PlayDialogCancelClickListener(playActivity, dialog);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    playActivity.onExitConfirmed(dialog, view);
  }
}
