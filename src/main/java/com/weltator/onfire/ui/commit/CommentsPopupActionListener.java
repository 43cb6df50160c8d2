/*
 * Handles a tap on one button of a comment's popup by calling
 * LotteryOrGuessCommentsListView.onReplyClick with that popup, the Comment it was opened for and
 * the tapped View, after VdsAgent sees the click.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.Comment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CommentsPopupActionListener implements View.OnClickListener {
  private final LotteryOrGuessCommentsListView listView;

  private final PopupWindow popupWindow;

  /**
   * Fixed when the popup is built, so a popup for another comment needs a new listener.
   */
  private final Comment comment;

  private CommentsPopupActionListener(LotteryOrGuessCommentsListView listView, PopupWindow popupWindow, Comment comment) {
    this.listView = listView;
    this.popupWindow = popupWindow;
    this.comment = comment;
  }

  public static View.OnClickListener create(LotteryOrGuessCommentsListView listView, PopupWindow popupWindow, Comment comment) {
    return new CommentsPopupActionListener(listView, popupWindow, comment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    listView.onReplyClick(popupWindow, comment, v);
  }
}
