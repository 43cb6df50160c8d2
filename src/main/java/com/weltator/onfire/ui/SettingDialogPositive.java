/*
 * Dialog click listener that reports the click to the VdsAgent analytics hook and then passes the
 * dialog and the pressed button to SettingActivity.onClearCacheConfirm.
 */
package com.weltator.onfire.ui;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingDialogPositive implements DialogInterface.OnClickListener {

  private final SettingActivity activity;

  private SettingDialogPositive(SettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SettingActivity activity) {
    return new SettingDialogPositive(activity);
  }

  @Override @Instrumented public void onClick(DialogInterface dialog, int which) {
    // Reporting comes before forwarding, so the click is recorded even if the handler throws.
    VdsAgent.onClick(this, dialog, which);
    activity.onClearCacheConfirm(dialog, which);
  }
}
