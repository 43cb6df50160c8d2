/*
 * Click listener tied to one comment that calls openCommentImage on the PostCommentViewItem with
 * that comment and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.CommentResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PostCommentReplyListener implements View.OnClickListener {
  private final PostCommentViewItem item;
  /**
   * The CommentResponse.Comment passed to openCommentImage; it is fixed when the listener is
   * built.
   */
  private final CommentResponse.Comment callback;

  private PostCommentReplyListener(PostCommentViewItem item, CommentResponse.Comment callback) {
    this.item = item;
    this.callback = callback;
  }

  public static View.OnClickListener create(PostCommentViewItem item, CommentResponse.Comment callback) {
    return new PostCommentReplyListener(item, callback);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is called before the item, so it sees the click even if openCommentImage throws.
    VdsAgent.onClick(this, view);
    item.openCommentImage(callback, view);
  }
}
