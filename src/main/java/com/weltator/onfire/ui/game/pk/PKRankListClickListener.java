/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * PKRankListAdapter's onLoadMoreClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PKRankListClickListener implements View.OnClickListener {
  private final PKRankListAdapter adapter;

  private PKRankListClickListener(PKRankListAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The constructor is private, so this factory is the only way to build one, and it returns the
   * plain interface type.
   */
  public static View.OnClickListener create(PKRankListAdapter adapter) {
    return new PKRankListClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }
}
