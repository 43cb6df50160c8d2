package com.weltator.onfire.ui.circle;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener for a Dialog button that calls confirmBlock on the SomeUserView with the dialog
 * captured at creation and the clicked view.
 */
final class SomeUserViewDialogClickListener implements View.OnClickListener {
  private final SomeUserView view;
  private final Dialog dialog;

  private SomeUserViewDialogClickListener(SomeUserView view, Dialog dialog) {
    this.view = view;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SomeUserView view, Dialog dialog) {
    return new SomeUserViewDialogClickListener(view, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // this.view is the SomeUserView field; the bare view is the clicked View parameter, which
    // shadows the field name.
    this.view.confirmBlock(dialog, view);
  }
}
