/*
 * Pull-to-refresh listener that forwards each refresh, together with the widget that fired it, to
 * NewsView.onPullRefresh.
 */
package com.weltator.onfire.ui.news;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NewsViewRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final NewsView view;

  private NewsViewRefreshListener(NewsView view) {
    this.view = view;
  }

  public static PullToRefreshBase.OnRefreshListener create(NewsView view) {
    return new NewsViewRefreshListener(view);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    view.onPullRefresh(refreshView);
  }
}
