/*
 * Forwards each click on its view to the lineup history adapter's load-more handler, after first
 * passing the click to the GrowingIO agent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class LineupHistoryClickListener implements View.OnClickListener {
  private final LineupHistoryAdapter adapter;

  private LineupHistoryClickListener(
      LineupHistoryAdapter adapter
  ) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(
      LineupHistoryAdapter adapter) {
    return new LineupHistoryClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call runs before the adapter's handler, so the click is already reported even if
    // the handler throws.
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClicked(view);
  }
}
