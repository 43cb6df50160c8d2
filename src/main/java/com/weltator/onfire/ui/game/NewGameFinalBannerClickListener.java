/*
 * Sends a click to NewGameFinalActivity.onConversationClick with the clicked view, after reporting
 * it to the GrowingIO agent; instances come only from create, as the constructor is private.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalBannerClickListener implements View.OnClickListener {
  /**
   * Strong reference: the activity cannot be collected while any view still holds this listener.
   */
  private final NewGameFinalActivity activity;

  private NewGameFinalBannerClickListener(
      NewGameFinalActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity) {
    return new NewGameFinalBannerClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onConversationClick(view);
  }
}
