/*
 * Turns a click on any view into a call to PraisePostOwnerActivity.onDialogCancelClick, passing
 * the dialog fixed at creation along with the clicked view.
 */
package com.weltator.onfire.ui.webview;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogDismissListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DialogDismissListener(dialog);
  }

  @Override public void onClick(View view) {
    PraisePostOwnerActivity.onDialogCancelClick(dialog, view);
  }
}
