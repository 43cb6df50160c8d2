package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards every click to onItemViewClick of the held HotPostItemView$6. VdsAgent is notified
 * first.
 */
final class HotPostItemSixClickListener implements View.OnClickListener {
  private final HotPostItemView$6 hotPostItemView6;

  private HotPostItemSixClickListener(HotPostItemView$6 hotPostItemView6) {
    this.hotPostItemView6 = hotPostItemView6;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView6.onItemViewClick(view);
  }

  public static View.OnClickListener create(HotPostItemView$6 hotPostItemView6) {
    return new HotPostItemSixClickListener(hotPostItemView6);
  }
}
