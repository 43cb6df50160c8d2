/*
 * Pull-to-refresh listener that passes the refreshing widget straight to
 * SystemMessagesView.onRefresh. It adds no analytics call and keeps no state besides the view.
 */
package com.weltator.onfire.ui.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class SystemMessagesRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final SystemMessagesView view;

  private SystemMessagesRefreshListener(SystemMessagesView view) {  
    this.view = view;  
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    view.onRefresh(refreshView);
  }

  public static PullToRefreshBase.OnRefreshListener create(SystemMessagesView view) {  
    return new SystemMessagesRefreshListener(view);  
  }

}
