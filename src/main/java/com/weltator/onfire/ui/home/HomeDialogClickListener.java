/*
 * Turns a dialog button click into a call to the LoadNoticeCallback's onUpdateConfirmed. It passes
 * the VersionInfo captured at create time, together with the dialog and the clicked button index.
 */
package com.weltator.onfire.ui.home;

import android.content.DialogInterface;

import com.weltator.onfire.model.VersionInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HomeDialogClickListener implements DialogInterface.OnClickListener {
  private final HomeActivity.LoadNoticeCallback outerActivity;

  private final VersionInfo item;

  private HomeDialogClickListener(HomeActivity.LoadNoticeCallback outerActivity, VersionInfo item) {
    this.outerActivity = outerActivity;
    this.item = item;
  }

  public static DialogInterface.OnClickListener create(HomeActivity.LoadNoticeCallback outerActivity, VersionInfo item) {
    return new HomeDialogClickListener(outerActivity, item);
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface arg0, int arg1) {
    // The click is reported to VdsAgent first and then forwarded with the same arguments.
    VdsAgent.onClick(this, arg0, arg1);
    outerActivity.onUpdateConfirmed(item, arg0, arg1);
  }
}
