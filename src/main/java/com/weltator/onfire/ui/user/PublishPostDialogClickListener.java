package com.weltator.onfire.ui.user;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dismisses the dialog and closes the activity, after reporting the click to VdsAgent.
 * Holds both the activity and the dialog.
 */
final class PublishPostDialogClickListener implements View.OnClickListener {
  private final PublishPostActivity activity;
  private final Dialog dialog;

  private PublishPostDialogClickListener(PublishPostActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PublishPostActivity activity, Dialog dialog) {  
    return new PublishPostDialogClickListener(activity, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.dismiss();
    activity.finish();
  }
}
