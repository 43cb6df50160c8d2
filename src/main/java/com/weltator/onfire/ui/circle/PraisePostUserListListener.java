/*
 * Adapts PraisePostListActivity to the adapter's PraiseLoadMoreListener interface: each onLoadMore
 * callback calls loadMore on the activity. The listener keeps a strong reference to that activity.
 */
package com.weltator.onfire.ui.circle;


final class PraisePostUserListListener implements PraisePostUserListAdapter.PraiseLoadMoreListener {
  private final PraisePostListActivity activity;

  private PraisePostUserListListener(PraisePostListActivity activity) {
    this.activity = activity;
  }

  public static PraisePostUserListAdapter.PraiseLoadMoreListener create(PraisePostListActivity activity) {
    return new PraisePostUserListListener(activity);
  }

  @Override
  public void onLoadMore() {
    activity.loadMore();
  }
}
