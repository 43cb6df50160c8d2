/*
 * Click handler that calls MatchLiveFragment.showDanmu with the clicked view, after passing the
 * click to VdsAgent.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveFragmentClickListener implements View.OnClickListener {
  private final MatchLiveFragment fragment;

  private MatchLiveFragmentClickListener(MatchLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MatchLiveFragment fragment) {
    return new MatchLiveFragmentClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The counterpart to the listener that calls hideDanmu; each direction has its own listener
    // object.
    fragment.showDanmu(v);
  }
}
