/*
 * Click handler bound to a MatchLiveFragment that calls the fragment's hideDanmu with the clicked
 * view. VdsAgent is notified first on every click.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MatchLiveFragmentActionClickListener implements View.OnClickListener {
  private final MatchLiveFragment fragment;

  /**
   * Holds a strong reference to the fragment for as long as the listener stays attached to a view.
   */
  private MatchLiveFragmentActionClickListener(MatchLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MatchLiveFragment fragment) {
    return new MatchLiveFragmentActionClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // This listener only hides; showing goes through a separate listener that calls showDanmu.
    fragment.hideDanmu(v);
  }
}
