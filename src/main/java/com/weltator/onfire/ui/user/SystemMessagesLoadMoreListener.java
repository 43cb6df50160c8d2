/*
 * Load-more callback that calls SystemMessagesView.disableLoadMoreAndReload on the view given to
 * create whenever AutoLoadAdapter requests more items.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;

final class SystemMessagesLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {
  private final SystemMessagesView view;

  private SystemMessagesLoadMoreListener(SystemMessagesView view) {  
    this.view = view;  
  }

  @Override
  public void onLoadMore() {
    view.disableLoadMoreAndReload();
  }

  public static AutoLoadAdapter.LoadMoreCallback create(SystemMessagesView view) {  
    return new SystemMessagesLoadMoreListener(view);  
  }

}
