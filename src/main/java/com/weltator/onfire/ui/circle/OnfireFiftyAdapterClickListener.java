/*
 * Click listener that hands a load-more click to the OnfireFiftyAdapter it was created with,
 * keeping that adapter reference for as long as the listener lives.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class OnfireFiftyAdapterClickListener implements View.OnClickListener {
  private final OnfireFiftyActivity.OnfireFiftyAdapter adapter;

  private OnfireFiftyAdapterClickListener(OnfireFiftyActivity.OnfireFiftyAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(OnfireFiftyActivity.OnfireFiftyAdapter adapter) {
    return new OnfireFiftyAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent receives the listener and view before the adapter handles the click with the same
    // view.
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }
}
