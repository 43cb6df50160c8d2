/*
 * Holds a CommentItemView and one Comment, both fixed at creation. On a click it reports to the
 * GrowingIO agent, then passes the comment and the clicked view to onCommentImageClick.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import com.weltator.onfire.model.Comment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CommentItemMoreClickListener implements View.OnClickListener {
  private final CommentItemView view;
  private final Comment comment;

  /**
   * Private, so instances come only through create.
   */
  private CommentItemMoreClickListener(CommentItemView view, Comment comment) {
    this.view = view;
    this.comment = comment;
  }

  public static View.OnClickListener create(CommentItemView view, Comment comment) {
    return new CommentItemMoreClickListener(view, comment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onCommentImageClick(comment, v);
  }
}
