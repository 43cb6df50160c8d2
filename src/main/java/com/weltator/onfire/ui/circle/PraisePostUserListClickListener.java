/*
 * Click listener that forwards a load-more click to the PraisePostUserListAdapter it holds.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PraisePostUserListClickListener implements View.OnClickListener {
  private final PraisePostUserListAdapter adapter;

  private PraisePostUserListClickListener(PraisePostUserListAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(PraisePostUserListAdapter adapter) {
    return new PraisePostUserListClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent receives the click first; the adapter then gets the same view.
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }
}
