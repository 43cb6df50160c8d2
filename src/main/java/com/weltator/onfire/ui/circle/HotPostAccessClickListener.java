package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Every click calls HotPostItemView.openUserProfile. No state is held besides the item view, and
 * VdsAgent is notified first.
 */
final class HotPostAccessClickListener implements View.OnClickListener {

  private final HotPostItemView hotPostItemView;

  private HotPostAccessClickListener(HotPostItemView hotPostItemView) {
    this.hotPostItemView = hotPostItemView;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView.openUserProfile(view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView) {
    return new HotPostAccessClickListener(hotPostItemView);
  }
}
