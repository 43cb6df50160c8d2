/*
 * Click listener bound to one comment: a click calls onPraiseClick on the PostCommentViewItem with
 * that comment and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.CommentResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PostCommentActionListener implements View.OnClickListener {
  private final PostCommentViewItem item;
  private final CommentResponse.Comment callback;

  private PostCommentActionListener(PostCommentViewItem item, CommentResponse.Comment callback) {
    this.item = item;
    // The comment is fixed at creation, so this listener always reports the comment it was built
    // with.
    this.callback = callback;
  }

  public static View.OnClickListener create(PostCommentViewItem item, CommentResponse.Comment callback) {
    return new PostCommentActionListener(item, callback);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // VdsAgent is called first, so it sees the click even if onPraiseClick throws.
    item.onPraiseClick(callback, view);
  }
}
