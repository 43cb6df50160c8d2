/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * RandomBattleActivity's onTeamTitleClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RandomBattleTeamTitleClickListener implements View.OnClickListener {
  private final RandomBattleActivity activity;

  private RandomBattleTeamTitleClickListener(RandomBattleActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RandomBattleActivity activity) {
    return new RandomBattleTeamTitleClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Logging runs before the handler, so the click is recorded even if onTeamTitleClick throws.
    VdsAgent.onClick(this, view);
    activity.onTeamTitleClick(view);
  }
}
