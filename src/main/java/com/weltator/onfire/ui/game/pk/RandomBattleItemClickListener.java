/*
 * Records each click with the GrowingIO agent, then calls the activity's onScoreClick with the
 * MatchPosResponse captured at creation and the clicked view.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.weltator.onfire.model.MatchPosResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RandomBattleItemClickListener implements View.OnClickListener {
  private final RandomBattleActivity activity;
  /**
   * The whole response is held, not a single PosItem, and it does not change after create.
   */
  private final MatchPosResponse item;

  private RandomBattleItemClickListener(RandomBattleActivity activity, MatchPosResponse item) {
    this.activity = activity;
    this.item = item;
  }

  public static View.OnClickListener create(RandomBattleActivity activity, MatchPosResponse item) {
    return new RandomBattleItemClickListener(activity, item);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onScoreClick(item, view);
  }
}
