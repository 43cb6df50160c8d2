/*
 * Click handler for an adapter's load-more control. On each click it notifies VdsAgent, then hands
 * the clicked view to LiveAdapter.onLoadMoreClick.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveAdapterClickListener implements View.OnClickListener {
  private final LiveAdapter adapter;

  private LiveAdapterClickListener(LiveAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(LiveAdapter adapter) {
    return new LiveAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // VdsAgent runs first, so the click is passed to it even if onLoadMoreClick later throws.
    VdsAgent.onClick(this, v);
    adapter.onLoadMoreClick(v);
  }
}
