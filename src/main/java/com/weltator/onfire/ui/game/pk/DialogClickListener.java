/*
 * Records each click with the GrowingIO agent, then passes the held dialog and the clicked view to
 * the static PKActivity.onDialogCancel.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class DialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private DialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DialogClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Recording comes first, so the click is logged even if the cancel handler throws.
    VdsAgent.onClick(this, view);
    PKActivity.onDialogCancel(dialog, view);
  }
}
