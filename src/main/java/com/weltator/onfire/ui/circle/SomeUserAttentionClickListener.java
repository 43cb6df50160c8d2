/*
 * Click listener that forwards a click to onLoadMoreClick on the SomeUserAttentionAdapter it was
 * built with.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SomeUserAttentionClickListener implements View.OnClickListener {
  private final SomeUserAttentionAdapter adapter;

  private SomeUserAttentionClickListener(SomeUserAttentionAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(SomeUserAttentionAdapter adapter) {
    return new SomeUserAttentionClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before the adapter does.
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }
}
