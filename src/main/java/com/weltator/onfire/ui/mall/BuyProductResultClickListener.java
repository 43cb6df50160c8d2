/*
 * Click listener tied to one buy-product result activity: each click is reported to the analytics
 * agent, then passed with its view to that activity's onLeftMenuClick handler.
 */
package com.weltator.onfire.ui.mall;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BuyProductResultClickListener implements android.view.View.OnClickListener {
  private final BuyProductResultActivity activity;

  private BuyProductResultClickListener(BuyProductResultActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(BuyProductResultActivity activity) {
    return new BuyProductResultClickListener(activity);
  }

  @Instrumented
  @Override
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    activity.onLeftMenuClick(view);
  }
}
