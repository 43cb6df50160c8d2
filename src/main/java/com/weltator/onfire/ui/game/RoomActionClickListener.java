/*
 * Routes a click to NewGameRoomBeforeActivity.onLeftMenuClick, after first handing the click to
 * the GrowingIO VdsAgent so the tap is tracked.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RoomActionClickListener implements View.OnClickListener {
  private final NewGameRoomBeforeActivity activity;

  private RoomActionClickListener(NewGameRoomBeforeActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Runs before the handler, so the click is reported even if onLeftMenuClick throws.
    VdsAgent.onClick(this,view);
	  activity.onLeftMenuClick(view);
  }

  public static View.OnClickListener create(NewGameRoomBeforeActivity activity) {
    return new RoomActionClickListener(activity);
  }
}
