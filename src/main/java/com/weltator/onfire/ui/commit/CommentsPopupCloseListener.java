/*
 * Handles the cancel tap in a comments popup: after VdsAgent sees the click, it calls
 * LotteryOrGuessCommentsListView.onCancelClick with the popup and the tapped View. It carries only
 * the PopupWindow, no Comment.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CommentsPopupCloseListener implements View.OnClickListener {
  private final LotteryOrGuessCommentsListView listView;

  private final PopupWindow popupWindow;

  private CommentsPopupCloseListener(LotteryOrGuessCommentsListView listView, PopupWindow popupWindow) {
    this.listView = listView;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(LotteryOrGuessCommentsListView listView, PopupWindow popupWindow) {
    return new CommentsPopupCloseListener(listView, popupWindow);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    listView.onCancelClick(popupWindow, v);
  }
}
