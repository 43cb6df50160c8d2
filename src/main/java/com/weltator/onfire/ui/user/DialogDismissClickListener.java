/*
 * Click listener that dismisses the one Dialog it was built with, after reporting the click to the
 * VdsAgent analytics agent; it holds only the dialog, and instances come from create.
 */
package com.weltator.onfire.ui.user;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dismisses the dialog. Needs no activity reference.
 */
final class DialogDismissClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogDismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {  
      return new DialogDismissClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.dismiss();
  }
}
