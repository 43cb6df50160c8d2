/*
 * Bridges SwipeRefreshLayout's refresh callback to the mall activity: every pull-to-refresh
 * gesture calls the activity's onRefresh, with no analytics call in between.
 */
package com.weltator.onfire.ui.mall;

final class MallRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
  private final MallActivity activity;

  private MallRefreshListener(MallActivity activity) {
    this.activity = activity;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      MallActivity activity) {
    return new MallRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    activity.onRefresh();
  }
}
