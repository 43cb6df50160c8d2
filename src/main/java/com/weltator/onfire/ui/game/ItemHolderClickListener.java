/*
 * Routes a click to the openMallMore method of a NewGameRechargeActivity.FantasyMallAdapter rather
 * than to an activity, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ItemHolderClickListener implements View.OnClickListener {
  private final NewGameRechargeActivity.FantasyMallAdapter activityItem;

  private ItemHolderClickListener(NewGameRechargeActivity.FantasyMallAdapter activityItem) {
    this.activityItem = activityItem;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if openMallMore throws.
    VdsAgent.onClick(this,view);
	  activityItem.openMallMore(view);
  }

  public static View.OnClickListener create(NewGameRechargeActivity.FantasyMallAdapter activityItem) {
    return new ItemHolderClickListener(activityItem);
  }
}
