/*
 * Passes a pull-to-refresh on the comments list straight to
 * LotteryOrGuessCommentsListView.onRefresh with the refreshing view; unlike the click listeners
 * here, it makes no VdsAgent call.
 */
package com.weltator.onfire.ui.commit;

import com.handmark.pulltorefresh.library.PullToRefreshBase;


final class CommentsRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final LotteryOrGuessCommentsListView listView;

  private CommentsRefreshListener(LotteryOrGuessCommentsListView listView) {
    this.listView = listView;
  }

  public static PullToRefreshBase.OnRefreshListener create(LotteryOrGuessCommentsListView listView) {
    return new CommentsRefreshListener(listView);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    listView.onRefresh(refreshView);
  }
}
