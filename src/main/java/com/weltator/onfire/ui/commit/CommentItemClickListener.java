/*
 * Forwards a tap on a comment row's avatar to LotteryOrGuessCommentItemView.onAvatarClick after
 * passing it to VdsAgent; it holds only the item view, so the handler receives the tapped View and
 * no Comment.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CommentItemClickListener implements View.OnClickListener {
  private final LotteryOrGuessCommentItemView view;

  private CommentItemClickListener(LotteryOrGuessCommentItemView view) {
    this.view = view;
  }

  public static View.OnClickListener create(LotteryOrGuessCommentItemView view) {
    return new CommentItemClickListener(view);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onAvatarClick(v);
  }
}
