/*
 * Load-more click handler for MatchLiveAdapter. Each click is passed to VdsAgent and then
 * forwarded with its view to the adapter's onLoadMoreClick.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveAdapterClickListener implements View.OnClickListener {
  private final MatchLiveAdapter adapter;

  private MatchLiveAdapterClickListener(MatchLiveAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(MatchLiveAdapter adapter) {
    return new MatchLiveAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // Called before the adapter's handler, so it sees the click even when onLoadMoreClick throws.
    VdsAgent.onClick(this, v);
    adapter.onLoadMoreClick(v);
  }
}
