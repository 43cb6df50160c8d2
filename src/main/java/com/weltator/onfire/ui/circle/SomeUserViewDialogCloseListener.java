package com.weltator.onfire.ui.circle;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that closes a Dialog through the static SomeUserView.dismissDialog, holding only
 * the dialog and no SomeUserView.
 */
final class SomeUserViewDialogCloseListener implements View.OnClickListener {
  private final Dialog dialog;

  private SomeUserViewDialogCloseListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new SomeUserViewDialogCloseListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before dismissDialog runs.
    VdsAgent.onClick(this, view);
    SomeUserView.dismissDialog(dialog, view);
  }
}
