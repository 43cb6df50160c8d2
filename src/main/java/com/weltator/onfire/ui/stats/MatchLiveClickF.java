/*
 * Click listener that forwards each click to MatchLiveView.onLiveClick; instances come only from
 * the static create factory because the constructor is private.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveClickF implements View.OnClickListener {
  private final MatchLiveView view;

  private MatchLiveClickF(MatchLiveView view) {
    this.view = view;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // VdsAgent is notified first, then the view.
    VdsAgent.onClick(this, v);
    view.onLiveClick(v);
  }

  public static View.OnClickListener create(MatchLiveView view) {
    return new MatchLiveClickF(view);
  }
}
