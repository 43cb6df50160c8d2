/*
 * Connects a pull-to-refresh gesture to SearchNewsView.onPullRefresh, handing over the
 * PullToRefreshBase widget that fired the event. It keeps no state beyond the view reference.
 */
package com.weltator.onfire.ui.news.answer;

import com.handmark.pulltorefresh.library.PullToRefreshBase;


final class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final SearchNewsView searchNewsView;

  private SearchRefreshListener(SearchNewsView searchNewsView) {
    this.searchNewsView = searchNewsView;
  }

  public static PullToRefreshBase.OnRefreshListener create(SearchNewsView searchNewsView) {
    return new SearchRefreshListener(searchNewsView);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    searchNewsView.onPullRefresh(refreshView);
  }
}
