/*
 * Forwards a pull-to-refresh event, with the PullToRefreshBase that raised it, to
 * CommentsListView.onPullRefresh. It keeps no state beyond the target view.
 */
package com.weltator.onfire.ui.commit;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CommentsListRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final CommentsListView view;

  private CommentsListRefreshListener(CommentsListView view) {
    this.view = view;
  }

  public static PullToRefreshBase.OnRefreshListener create(CommentsListView view) {
    return new CommentsListRefreshListener(view);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    view.onPullRefresh(refreshView);
  }
}
