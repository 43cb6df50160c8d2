/*
 * Records each click with the GrowingIO agent, then hands the held EditText and Dialog, with the
 * clicked view, to the activity's onJoinConfirm.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PKActivityDialogClickListener implements View.OnClickListener {
  private final PKActivity activity;
  /**
   * The EditText itself is kept rather than its text, so onJoinConfirm gets the widget as it is
   * when the click happens.
   */
  private final EditText text;
  private final Dialog dialog;

  private PKActivityDialogClickListener(PKActivity activity, EditText text,
      Dialog dialog) {
    this.activity = activity;
    this.text = text;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PKActivity activity, EditText text,
      Dialog dialog) {
    return new PKActivityDialogClickListener(activity, text, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onJoinConfirm(text, dialog, view);
  }
}
