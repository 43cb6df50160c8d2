/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * RandomBattlePlayersActivity's onCloseClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RandomBattlePlayersClickListener implements View.OnClickListener {
  private final RandomBattlePlayersActivity activity;

  private RandomBattlePlayersClickListener(RandomBattlePlayersActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RandomBattlePlayersActivity activity) {
    return new RandomBattlePlayersClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Logging runs before the handler, so the click is recorded even if onCloseClick throws.
    VdsAgent.onClick(this, view);
    activity.onCloseClick(view);
  }
}
