/*
 * Built for one popup and one comment. On a click it reports to the GrowingIO agent, then calls
 * onReplyClick on the CommentsListView with the popup, the comment and the clicked view. The
 * handler thus knows which comment is being answered and which popup the click came from.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.Comment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CommentsListReplyClickListener implements View.OnClickListener {
  private final CommentsListView view;
  private final PopupWindow window;
  private final Comment comment;

  private CommentsListReplyClickListener(CommentsListView view, PopupWindow window, Comment comment) {
    this.view = view;
    this.window = window;
    this.comment = comment;
  }

  public static View.OnClickListener create(CommentsListView view, PopupWindow window, Comment comment) {
    return new CommentsListReplyClickListener(view, window, comment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onReplyClick(window, comment, v);
  }
}
