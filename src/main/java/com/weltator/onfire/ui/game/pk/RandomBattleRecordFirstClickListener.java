/*
 * Routes each click to RandomBattleRecordActivity.onCloseClick on the stored activity, calling
 * VdsAgent.onClick first; the private constructor leaves create as the only way to build one.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RandomBattleRecordFirstClickListener implements View.OnClickListener {
  /**
   * The activity stays reachable as long as this listener does.
   */
  private final RandomBattleRecordActivity activity;

  private RandomBattleRecordFirstClickListener(RandomBattleRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.onCloseClick(view);
  }

  public static View.OnClickListener create(RandomBattleRecordActivity activity) {
    return new RandomBattleRecordFirstClickListener(activity);
  }
}
