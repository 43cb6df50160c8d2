/*
 * Click listener for a comment popup. It reports the click to the analytics agent and then calls
 * MessageFromMeActivity.onCommentClick with the popup window, the comment item and the clicked
 * view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.CommentListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MessageFromMeMenuClickListener implements View.OnClickListener {
  private final MessageFromMeActivity activity;
  private final PopupWindow window;
  /**
   * The comment is fixed at creation, so each comment needs its own listener instance.
   */
  private final CommentListResponse.CommentItem menuItem;

  private MessageFromMeMenuClickListener(MessageFromMeActivity activity, PopupWindow window, CommentListResponse.CommentItem menuItem) {  
    this.activity = activity;  
    this.window = window;  
    this.menuItem = menuItem;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCommentClick(window,menuItem, view);
  }

  public static View.OnClickListener create(MessageFromMeActivity activity, PopupWindow window,
      CommentListResponse.CommentItem menuItem) {  
    return new MessageFromMeMenuClickListener(activity, window, menuItem);  
  }

}
