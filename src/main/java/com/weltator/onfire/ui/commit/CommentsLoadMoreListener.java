/*
 * Connects AutoLoadAdapter's load-more request to the comments list: each request calls
 * loadInitialData on the list view, so whether that fetches a first or a next page depends on that
 * method.
 */
package com.weltator.onfire.ui.commit;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;


final class CommentsLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {
  private final LotteryOrGuessCommentsListView listView;

  private CommentsLoadMoreListener(LotteryOrGuessCommentsListView listView) {
    this.listView = listView;
  }

  public static AutoLoadAdapter.LoadMoreCallback create(LotteryOrGuessCommentsListView listView) {
    return new CommentsLoadMoreListener(listView);
  }

  @Override
  public void onLoadMore() {
    listView.loadInitialData();
  }
}
