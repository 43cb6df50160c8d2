/*
 * Adapter load-more hook that asks its NewsView for the next page each time onLoadMore is called.
 */
package com.weltator.onfire.ui.news;

final class NewsViewLoadMoreListener implements BaseNewsListAdapter.LoadMoreListener {
  private final NewsView view;

  private NewsViewLoadMoreListener(NewsView view) {
    this.view = view;
  }

  public static BaseNewsListAdapter.LoadMoreListener create(NewsView view) {
    return new NewsViewLoadMoreListener(view);
  }

  @Override
  public void onLoadMore() {
    view.loadNextPage();
  }
}
