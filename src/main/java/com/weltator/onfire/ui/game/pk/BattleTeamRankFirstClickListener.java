/*
 * Click listener bound to one BattleTeamRankFragment: every click goes first to VdsAgent.onClick
 * and then to the fragment's onAllTeamClick with the clicked view.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BattleTeamRankFirstClickListener implements View.OnClickListener {
  private final BattleTeamRankFragment fragment;

  private BattleTeamRankFirstClickListener(BattleTeamRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    fragment.onAllTeamClick(view);
  }

  /**
   * Built only through create, since the constructor is private.
   */
  public static View.OnClickListener create(BattleTeamRankFragment fragment) {
    return new BattleTeamRankFirstClickListener(fragment);
  }
}
