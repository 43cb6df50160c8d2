/*
 * Forwards a tap on a comment row's image to LotteryOrGuessCommentItemView.onImageClick, along
 * with the Comment captured at creation, so each row needs its own listener for its own comment.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import com.weltator.onfire.model.Comment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CommentItemActionListener implements View.OnClickListener {
  private final LotteryOrGuessCommentItemView view;

  private final Comment comment;

  private CommentItemActionListener(LotteryOrGuessCommentItemView view, Comment comment) {
    this.view = view;
    this.comment = comment;
  }

  public static View.OnClickListener create(LotteryOrGuessCommentItemView view, Comment comment) {
    return new CommentItemActionListener(view, comment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // VdsAgent sees the click before the item view handles it.
    VdsAgent.onClick(this, v);
    view.onImageClick(comment, v);
  }
}
