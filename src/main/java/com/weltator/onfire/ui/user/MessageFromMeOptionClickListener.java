/*
 * Click listener holding an activity, a popup window and a comment item. On click it records the
 * event with the analytics agent and calls the activity's onRouteClick with those three values and
 * the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.CommentListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MessageFromMeOptionClickListener implements View.OnClickListener {
  private final MessageFromMeActivity activity;
  private final PopupWindow window;
  private final CommentListResponse.CommentItem menuItem;

  private MessageFromMeOptionClickListener(MessageFromMeActivity activity, PopupWindow window,
      CommentListResponse.CommentItem menuItem) {  
    this.activity = activity;  
    this.window = window;  
    this.menuItem = menuItem;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The arguments match the menu listener's onCommentClick call; only the activity method
    // invoked differs.
    activity.onRouteClick(window,menuItem, view);
  }

  public static View.OnClickListener create(MessageFromMeActivity activity, PopupWindow window,
      CommentListResponse.CommentItem menuItem) {  
    return new MessageFromMeOptionClickListener(activity, window, menuItem);  
  }

}
