/*
 * Click listener tied to one buy-product activity: each click is first reported to the analytics
 * agent, then passed with its view to the activity's onReduceClick handler.
 */
package com.weltator.onfire.ui.mall;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BuyProductActionClickListener implements android.view.View.OnClickListener {
  private final BuyProductActivity activity;

  private BuyProductActionClickListener(BuyProductActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(BuyProductActivity activity) {
    return new BuyProductActionClickListener(activity);
  }

  @Instrumented
  @Override
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    activity.onReduceClick(view);
  }
}
