/*
 * Click listener that calls toggleHotOrder on the PostCommentViewItem it was built with, passing
 * only the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PostCommentViewClickListener implements View.OnClickListener {
  private final PostCommentViewItem item;

  private PostCommentViewClickListener(PostCommentViewItem item) {
    this.item = item;
  }

  public static View.OnClickListener create(PostCommentViewItem item) {
    return new PostCommentViewClickListener(item);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before the item reacts.
    VdsAgent.onClick(this, view);
    item.toggleHotOrder(view);
  }
}
