/*
 * Click handler that opens the reporter for a play-by-play event. The ViewGroup and PlayEvent are
 * captured at creation and, together with the clicked view, passed to
 * MatchLiveAdapter.openReporter on each click.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.PlayByPlayData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveAdapterThirdClickListener implements View.OnClickListener {
  private final ViewGroup group;

  /**
   * Fixed at creation, so this listener always acts on the same event until it is replaced.
   */
  private final PlayByPlayData.PlayEvent item;

  private MatchLiveAdapterThirdClickListener(ViewGroup group, PlayByPlayData.PlayEvent item) {
    this.group = group;
    this.item = item;
  }

  public static View.OnClickListener create(ViewGroup group, PlayByPlayData.PlayEvent item) {
    return new MatchLiveAdapterThirdClickListener(group, item);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Same captured pair as the other per-event listeners, routed to openReporter.
    MatchLiveAdapter.openReporter(group, item, v);
  }
}
