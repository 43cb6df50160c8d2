package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.Player;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Each listener keeps the Player it was created with; onAvatarClick receives that stored item, not
 * one read from the clicked view.
 */
final class RealTimeLineUpItemClickListener implements View.OnClickListener {
  private final RealTimeLineUpActivity.RealTimeLineUpItemHandler handler;
  private final Player item;

  private RealTimeLineUpItemClickListener(RealTimeLineUpActivity.RealTimeLineUpItemHandler handler,
      Player item) {
    this.handler = handler;
    this.item = item;
  }

  public static View.OnClickListener create(
      RealTimeLineUpActivity.RealTimeLineUpItemHandler handler, Player item) {
    return new RealTimeLineUpItemClickListener(handler, item);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // The analytics agent records the click before the handler runs.
    VdsAgent.onClick(this, v);
    handler.onAvatarClick(item, v);
  }
}
