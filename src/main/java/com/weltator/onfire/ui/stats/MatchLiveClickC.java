/*
 * Click listener that forwards each click to MatchLiveView.onCloseClick; instances come only from
 * the static create factory because the constructor is private.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveClickC implements View.OnClickListener {
  private final MatchLiveView view;

  private MatchLiveClickC(MatchLiveView view) {
    this.view = view;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // VdsAgent is notified first, then the view.
    VdsAgent.onClick(this, v);
    view.onCloseClick(v);
  }

  public static View.OnClickListener create(MatchLiveView view) {
    return new MatchLiveClickC(view);
  }
}
