/*
 * Adapts BaseNewsListAdapter's load-more callback to SearchNewsView. Each onLoadMore from the
 * adapter triggers searchNewsView.loadMore, with no arguments or extra state.
 */
package com.weltator.onfire.ui.news.answer;

import com.weltator.onfire.ui.news.BaseNewsListAdapter;


final class SearchNewsAdapterListener implements BaseNewsListAdapter.LoadMoreListener {
  private final SearchNewsView searchNewsView;

  private SearchNewsAdapterListener(SearchNewsView searchNewsView) {
    this.searchNewsView = searchNewsView;
  }

  public static BaseNewsListAdapter.LoadMoreListener create(SearchNewsView searchNewsView) {
    return new SearchNewsAdapterListener(searchNewsView);
  }

  @Override
  public void onLoadMore() {
    searchNewsView.loadMore();
  }
}
