/*
 * Click handler for a MatchLiveView that forwards each click, after passing it to VdsAgent, to the
 * view's onAwayLogoClick.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveViewBoundClickListener implements View.OnClickListener {
  private final MatchLiveView view;

  private MatchLiveViewBoundClickListener(MatchLiveView view) {
    this.view = view;
  }

  public static View.OnClickListener create(MatchLiveView view) {
    return new MatchLiveViewBoundClickListener(view);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The clicked view is handed on, so the target method can tell which control was tapped.
    view.onAwayLogoClick(v);
  }
}
