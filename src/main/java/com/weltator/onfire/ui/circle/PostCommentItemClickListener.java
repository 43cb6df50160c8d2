/*
 * Click listener tied to a single comment that calls openUserProfile on the PostCommentViewItem
 * with that comment and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.CommentResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PostCommentItemClickListener implements View.OnClickListener {
  private final PostCommentViewItem item;
  /**
   * The CommentResponse.Comment that is passed to openUserProfile; it is set once at creation and
   * never changed.
   */
  private final CommentResponse.Comment callback;

  private PostCommentItemClickListener(PostCommentViewItem item, CommentResponse.Comment callback) {
    this.item = item;
    this.callback = callback;
  }

  public static View.OnClickListener create(PostCommentViewItem item, CommentResponse.Comment callback) {
    return new PostCommentItemClickListener(item, callback);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is called before the item, so it sees the click even if openUserProfile throws.
    VdsAgent.onClick(this, view);
    item.openUserProfile(callback, view);
  }
}
