/*
 * Turns the auto-load adapter's load-more callback into a call to CommentsListView.reload. Loading
 * more and reloading therefore share one path.
 */
package com.weltator.onfire.ui.commit;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;

final class CommentsListLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {
  private final CommentsListView view;

  private CommentsListLoadMoreListener(CommentsListView view) {
    this.view = view;
  }

  public static AutoLoadAdapter.LoadMoreCallback create(CommentsListView view) {
    return new CommentsListLoadMoreListener(view);
  }

  @Override
  public void onLoadMore() {
    view.reload();
  }
}
