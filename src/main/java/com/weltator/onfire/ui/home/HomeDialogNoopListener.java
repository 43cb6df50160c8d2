/*
 * A shared dialog button listener that reports the click to VdsAgent and then passes the dialog
 * and button index to the static LoadNoticeCallback.dismissDialog.
 */
package com.weltator.onfire.ui.home;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HomeDialogNoopListener implements DialogInterface.OnClickListener {
  /**
   * One stateless instance is created eagerly and returned to every getInstance caller.
   */
  private static final HomeDialogNoopListener INSTANCE = new HomeDialogNoopListener();

  private HomeDialogNoopListener() { }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface arg0, int arg1) {
    VdsAgent.onClick(this, arg0, arg1);
    HomeActivity.LoadNoticeCallback.dismissDialog(arg0, arg1);
  }
}
