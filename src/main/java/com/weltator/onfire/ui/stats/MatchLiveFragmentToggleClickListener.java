/*
 * Click handler that opens the comment input on a MatchLiveFragment. Each click goes to VdsAgent,
 * then the clicked view is passed to showCommentInput.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveFragmentToggleClickListener implements View.OnClickListener {
  private final MatchLiveFragment fragment;

  private MatchLiveFragmentToggleClickListener(MatchLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MatchLiveFragment fragment) {
    return new MatchLiveFragmentToggleClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The fragment decides what showing the input means; this listener only routes the click and
    // view.
    fragment.showCommentInput(v);
  }
}
