/*
 * Load-more callback for AutoLoadAdapter that calls MySubscriptionActivity.loadWithPullDisabled
 * each time the adapter asks for more items. It holds no state beyond the activity reference.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;

final class MySubscriptionLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {
  private final MySubscriptionActivity activity;

  private MySubscriptionLoadMoreListener(MySubscriptionActivity activity) {  
    this.activity = activity;  
  }

  @Override
  public void onLoadMore() {
    activity.loadWithPullDisabled();
  }

  public static AutoLoadAdapter.LoadMoreCallback create(MySubscriptionActivity activity) {  
    return new MySubscriptionLoadMoreListener(activity);  
  }

}
