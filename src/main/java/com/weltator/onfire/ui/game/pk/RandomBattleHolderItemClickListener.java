/*
 * Records each click with the GrowingIO agent, then calls the activity's onPlayerNameClick with
 * the PosItem captured at creation and the clicked view.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.weltator.onfire.model.MatchPosResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RandomBattleHolderItemClickListener implements View.OnClickListener {
  private final RandomBattleActivity activity;
  /**
   * Fixed at creation, so the handler always receives this PosItem, whichever view the listener is
   * later attached to.
   */
  private final MatchPosResponse.PosItem holder;

  private RandomBattleHolderItemClickListener(RandomBattleActivity activity,
      MatchPosResponse.PosItem holder) {
    this.activity = activity;
    this.holder = holder;
  }

  public static View.OnClickListener create(RandomBattleActivity activity,
      MatchPosResponse.PosItem holder) {
    return new RandomBattleHolderItemClickListener(activity, holder);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onPlayerNameClick(holder, view);
  }
}
