/*
 * Click handler for one play-by-play entry in MatchLiveAdapter. It captures the parent ViewGroup
 * and a PlayEvent when built, and on click hands both with the clicked view to the static
 * openContent.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.PlayByPlayData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveAdapterFirstClickListener implements View.OnClickListener {
  private final ViewGroup group;

  /**
   * The event is fixed when the listener is built, so a row rebound to another event needs a new
   * listener.
   */
  private final PlayByPlayData.PlayEvent item;

  private MatchLiveAdapterFirstClickListener(ViewGroup group, PlayByPlayData.PlayEvent item) {
    this.group = group;
    this.item = item;
  }

  public static View.OnClickListener create(ViewGroup group, PlayByPlayData.PlayEvent item) {
    return new MatchLiveAdapterFirstClickListener(group, item);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Static method: the adapter instance plays no part, only the captured group, item and view.
    MatchLiveAdapter.openContent(group, item, v);
  }
}
