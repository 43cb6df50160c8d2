/*
 * Item click handler for LiveAdapter rows. It captures a label and a parent ViewGroup when built,
 * and on click passes both with the clicked view to the static LiveAdapter.openUrl.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveAdapterItemClickListener implements View.OnClickListener {
  /**
   * Fixed at creation, so a row rebound to other data needs a new listener.
   */
  private final String label;

  private final ViewGroup group;

  private LiveAdapterItemClickListener(String label, ViewGroup group) {
    this.label = label;
    this.group = group;
  }

  public static View.OnClickListener create(String label, ViewGroup group) {
    return new LiveAdapterItemClickListener(label, group);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Static call: openUrl depends only on the captured values and the view, not on an adapter
    // instance.
    LiveAdapter.openUrl(label, group, v);
  }
}
