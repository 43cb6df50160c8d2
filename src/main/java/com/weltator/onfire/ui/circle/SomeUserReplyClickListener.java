/*
 * Click listener that forwards a click to onLoadMoreClick on the SomeUserReplyAdapter it was
 * created with.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SomeUserReplyClickListener implements View.OnClickListener {
  private final SomeUserReplyAdapter adapter;

  private SomeUserReplyClickListener(SomeUserReplyAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(SomeUserReplyAdapter adapter) {
    return new SomeUserReplyClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click before the adapter handles it.
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }
}
