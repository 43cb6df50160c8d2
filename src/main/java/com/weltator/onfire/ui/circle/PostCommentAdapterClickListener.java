/*
 * Click listener that forwards a click to onLoadMoreClick on the PostCommentAdapter it was created
 * with.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PostCommentAdapterClickListener implements View.OnClickListener {
  private final PostCommentAdapter adapter;

  private PostCommentAdapterClickListener(PostCommentAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(PostCommentAdapter adapter) {
    return new PostCommentAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Instrumentation is notified first, then the adapter receives the clicked view.
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }
}
