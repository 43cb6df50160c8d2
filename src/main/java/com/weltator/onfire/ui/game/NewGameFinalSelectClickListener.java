/*
 * Carries one MatchDetailResponse.MatchSummary and hands it, with the clicked view, to
 * NewGameFinalActivity.onMatchItemClick after the click has been reported to the GrowingIO agent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.MatchDetailResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalSelectClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  /**
   * Despite its name, this field holds a MatchSummary, not a listener; it is fixed at creation, so
   * a separate listener is needed for each summary.
   */
  private final MatchDetailResponse.MatchSummary listener;

  private NewGameFinalSelectClickListener(
      NewGameFinalActivity activity,
      MatchDetailResponse.MatchSummary listener
  ) {
    this.activity = activity;
    this.listener = listener;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, MatchDetailResponse.MatchSummary listener) {
    return new NewGameFinalSelectClickListener(activity, listener);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The summary is passed first and the view second, matching the activity method's parameters.
    activity.onMatchItemClick(listener, view);
  }
}
