/*
 * Holds one Dialog for the static RandomBattlePlayersActivity.dismissDialog: each click is first
 * given to VdsAgent.onClick, then the dialog and the clicked view are passed to that method, so no
 * activity instance is needed.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RandomBattlePlayersDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private RandomBattlePlayersDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    RandomBattlePlayersActivity.dismissDialog(dialog, view);
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new RandomBattlePlayersDialogClickListener(dialog);
  }
}
