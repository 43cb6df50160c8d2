/*
 * Click listener bound to one Dialog: a click passes that dialog and the clicked view to the
 * static AnswerActivity.dismissDialog, so no activity instance is held.
 */
package com.weltator.onfire.ui.news.answer;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private AnswerDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  /**
   * The dialog is captured once at creation, and every later click acts on that same dialog.
   */
  public static View.OnClickListener create(Dialog dialog) {
    return new AnswerDialogClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to VdsAgent before it reaches AnswerActivity.dismissDialog.
    VdsAgent.onClick(this, view);
    AnswerActivity.dismissDialog(dialog, view);
  }
}
