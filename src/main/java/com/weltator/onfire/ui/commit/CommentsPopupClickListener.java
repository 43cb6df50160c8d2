/*
 * Handles a tap on another button of a comment's popup by calling
 * LotteryOrGuessCommentsListView.onReportClick with the popup, its Comment and the tapped View,
 * once VdsAgent has seen the click.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.Comment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CommentsPopupClickListener implements View.OnClickListener {
  private final LotteryOrGuessCommentsListView listView;

  private final PopupWindow popupWindow;

  /**
   * Bound at creation; the same popup and comment go with every tap this instance handles.
   */
  private final Comment comment;

  private CommentsPopupClickListener(LotteryOrGuessCommentsListView listView, PopupWindow popupWindow, Comment comment) {
    this.listView = listView;
    this.popupWindow = popupWindow;
    this.comment = comment;
  }

  public static View.OnClickListener create(LotteryOrGuessCommentsListView listView, PopupWindow popupWindow, Comment comment) {
    return new CommentsPopupClickListener(listView, popupWindow, comment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    listView.onReportClick(popupWindow, comment, v);
  }
}
