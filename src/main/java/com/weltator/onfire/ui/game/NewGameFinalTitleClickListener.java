/*
 * Sends a click to NewGameFinalActivity.onChatRoomClick with the clicked view, reporting it to the
 * GrowingIO agent first; instances are built only through create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalTitleClickListener implements View.OnClickListener {
  /**
   * Strong reference, so the activity stays reachable while a view holds this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalTitleClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalTitleClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onChatRoomClick(view);
  }
}
