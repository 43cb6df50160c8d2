/*
 * On a click, reports it to the GrowingIO agent and then forwards the clicked view to the held
 * CommentItemView's onAvatarClick. create is the only way to build one.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CommentItemViewClickListener implements View.OnClickListener {
  private final CommentItemView view;

  private CommentItemViewClickListener(CommentItemView view) {
    this.view = view;
  }

  public static View.OnClickListener create(CommentItemView view) {
    return new CommentItemViewClickListener(view);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onAvatarClick(v);
  }
}
