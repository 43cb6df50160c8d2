/*
 * Click listener for a subscription row. It reports the click to the analytics agent and then
 * calls MySubscriptionListAdapter.openSubscription with the row's view holder, its FollowItem and
 * the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.weltator.onfire.model.FollowItem;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MySubscriptionItemClickListener implements View.OnClickListener {
  private final MySubscriptionListAdapter.ViewHolder holder;
  /**
   * The item is fixed at creation and passed unchanged on every click.
   */
  private final FollowItem item;

  private MySubscriptionItemClickListener(MySubscriptionListAdapter.ViewHolder holder, FollowItem item) {  
    this.holder = holder;  
    this.item = item;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    MySubscriptionListAdapter.openSubscription(holder,item, view);
  }

  public static View.OnClickListener create(MySubscriptionListAdapter.ViewHolder holder, FollowItem item) {  
    return new MySubscriptionItemClickListener(holder, item);  
  }

}
