/*
 * Click handler that asks a LiveView to run its refresh animation. Each click is first passed to
 * VdsAgent, then the clicked view goes to animateRefresh.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveViewClickListener implements View.OnClickListener {
  private final LiveView view;

  private LiveViewClickListener(LiveView view) {
    this.view = view;
  }

  public static View.OnClickListener create(LiveView view) {
    return new LiveViewClickListener(view);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The clicked view is passed along, so animateRefresh can act on the tapped control itself.
    view.animateRefresh(v);
  }
}
