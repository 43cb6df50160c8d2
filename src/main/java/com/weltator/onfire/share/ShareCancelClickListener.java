/*
 * Forwards clicks to one ShareDialog: create wraps the dialog in a listener whose onClick first
 * hands the view to VdsAgent.onClick and then calls the dialog's onOption1Click with that same
 * view.
 */
package com.weltator.onfire.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ShareCancelClickListener implements View.OnClickListener {
  private final ShareDialog dialog;

  private ShareCancelClickListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(ShareDialog dialog) {
    return new ShareCancelClickListener(dialog);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onOption1Click(view);
  }
}
