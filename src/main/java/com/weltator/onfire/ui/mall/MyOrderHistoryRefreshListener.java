/*
 * Forwards pull-to-refresh events from a PullToRefreshBase to MyOrderHistoryActivity.onRefresh,
 * passing the refreshing view unchanged; the listener holds only the activity reference, fixed at
 * creation through create.
 */
package com.weltator.onfire.ui.mall;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyOrderHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final MyOrderHistoryActivity activity;

  private MyOrderHistoryRefreshListener(MyOrderHistoryActivity activity) {
    this.activity = activity;
  }

  public static PullToRefreshBase.OnRefreshListener create(MyOrderHistoryActivity activity) {
    return new MyOrderHistoryRefreshListener(activity);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    activity.onRefresh(refreshView);
  }
}
