/*
 * Load-more click handler for MatchLiveHighLightsAdapter. On each click it notifies VdsAgent and
 * then forwards the clicked view to the adapter's onLoadMoreClick.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveHighLightsAdapterClickListener implements View.OnClickListener {
  /**
   * Keeps the adapter reachable for as long as the listener is attached.
   */
  private final MatchLiveHighLightsAdapter adapter;

  private MatchLiveHighLightsAdapterClickListener(MatchLiveHighLightsAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(MatchLiveHighLightsAdapter adapter) {
    return new MatchLiveHighLightsAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Runs after VdsAgent, so the click is passed to VdsAgent even if loading more fails.
    adapter.onLoadMoreClick(v);
  }
}
