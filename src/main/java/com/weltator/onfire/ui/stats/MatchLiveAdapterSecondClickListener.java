/*
 * Click handler that opens comments for a play-by-play event. It captures a parent ViewGroup and a
 * PlayEvent at creation, and on click passes them with the clicked view to
 * MatchLiveAdapter.openComment.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.PlayByPlayData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveAdapterSecondClickListener implements View.OnClickListener {
  private final ViewGroup group;

  /**
   * Bound once per listener; a recycled row showing another event must be given a fresh listener.
   */
  private final PlayByPlayData.PlayEvent item;

  private MatchLiveAdapterSecondClickListener(ViewGroup group, PlayByPlayData.PlayEvent item) {
    this.group = group;
    this.item = item;
  }

  public static View.OnClickListener create(ViewGroup group, PlayByPlayData.PlayEvent item) {
    return new MatchLiveAdapterSecondClickListener(group, item);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // Passed to VdsAgent before the comment action runs.
    VdsAgent.onClick(this, v);
    MatchLiveAdapter.openComment(group, item, v);
  }
}
