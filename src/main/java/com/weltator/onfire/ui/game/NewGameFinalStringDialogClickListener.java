/*
 * Bundles a string and a dialog and hands both, with the clicked view, to
 * NewGameFinalActivity.onRemoveConfirmClick after the GrowingIO agent has seen the click.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalStringDialogClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * The string is stored as given when the listener is made and is never changed, so later edits
   * elsewhere do not reach it.
   */
  private final String text;
  private final Dialog dialog;

  private NewGameFinalStringDialogClickListener(
      NewGameFinalActivity activity,
      String text,
      Dialog dialog
  ) {
    this.activity = activity;
    this.text = text;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, String text, Dialog dialog) {
    return new NewGameFinalStringDialogClickListener(activity, text, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Arguments go text, dialog, view, in the order the activity method declares.
    activity.onRemoveConfirmClick(text, dialog, view);
  }
}
