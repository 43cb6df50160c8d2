/*
 * Keeps three ViewGroups and no activity reference; each click, once VdsAgent.onClick has seen it,
 * becomes a call to the static RandomBattlePlayersActivity.showRecentTab with the groups and the
 * view.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RandomBattlePlayersSecondClickListener implements View.OnClickListener {
  private final ViewGroup firstGroup;

  private final ViewGroup secondGroup;

  private final ViewGroup thirdGroup;

  /**
   * Argument order is preserved through to showRecentTab, so swapping groups at the create call
   * changes which group that method receives as first, second or third.
   */
  private RandomBattlePlayersSecondClickListener(ViewGroup firstGroup, ViewGroup secondGroup,
      ViewGroup thirdGroup) {
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    RandomBattlePlayersActivity.showRecentTab(firstGroup, secondGroup, thirdGroup, view);
  }

  public static View.OnClickListener create(ViewGroup firstGroup, ViewGroup secondGroup,
      ViewGroup thirdGroup) {
    return new RandomBattlePlayersSecondClickListener(firstGroup, secondGroup, thirdGroup);
  }
}
