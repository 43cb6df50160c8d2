/*
 * Click handler that routes clicks to MatchLiveView.onTabOneClick, with VdsAgent receiving the
 * click first.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveViewClickListener implements View.OnClickListener {
  private final MatchLiveView view;

  private MatchLiveViewClickListener(MatchLiveView view) {
    this.view = view;
  }

  public static View.OnClickListener create(MatchLiveView view) {
    return new MatchLiveViewClickListener(view);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Delegates with the clicked view; any tab switching happens inside onTabOneClick.
    view.onTabOneClick(v);
  }
}
