/*
 * Pull-to-refresh listener that passes the refreshing PullToRefreshBase view to
 * MySubscriptionActivity.refreshFromStart, so the activity receives the same widget whose refresh
 * fired.
 */
package com.weltator.onfire.ui.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MySubscriptionRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final MySubscriptionActivity activity;

  private MySubscriptionRefreshListener(MySubscriptionActivity activity) {  
    this.activity = activity;  
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    activity.refreshFromStart(refreshView);
  }

  public static PullToRefreshBase.OnRefreshListener create(MySubscriptionActivity activity) {  
    return new MySubscriptionRefreshListener(activity);  
  }

}
