/*
 * Click handler that forwards sort clicks to TeamAdapter.onSortClick, after first passing each
 * click to VdsAgent.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TeamAdapterClickListener implements View.OnClickListener {
  private final TeamAdapter adapter;

  private TeamAdapterClickListener(TeamAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(TeamAdapter adapter) {
    return new TeamAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The clicked view is passed on, so onSortClick can tell which sort control was tapped.
    adapter.onSortClick(v);
  }
}
