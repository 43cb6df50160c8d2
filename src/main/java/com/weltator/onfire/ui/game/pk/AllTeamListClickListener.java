/*
 * Click listener that hands each click to its AllTeamListAdapter's onLoadMoreClick, after first
 * passing the listener and view to VdsAgent.onClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AllTeamListClickListener implements View.OnClickListener {
  private final AllTeamListAdapter adapter;

  private AllTeamListClickListener(AllTeamListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    adapter.onLoadMoreClick(view);
  }

  /**
   * The constructor is private, so create is the only way to obtain one.
   */
  public static View.OnClickListener create(AllTeamListAdapter adapter) {
    return new AllTeamListClickListener(adapter);
  }
}
