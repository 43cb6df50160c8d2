/*
 * Click listener that records a click with the analytics agent, then passes its PopupWindow and
 * the clicked view to MessageFromMeActivity.onCancelClick. Unlike the menu and option listeners,
 * it carries no comment item.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MessageFromMeWindowClickListener implements View.OnClickListener {
  private final MessageFromMeActivity activity;
  private final PopupWindow window;

  private MessageFromMeWindowClickListener(MessageFromMeActivity activity, PopupWindow window) {  
    this.activity = activity;  
    this.window = window;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is recorded before onCancelClick runs.
    VdsAgent.onClick(this, view);
    activity.onCancelClick(window,view);
  }

  public static View.OnClickListener create(MessageFromMeActivity activity, PopupWindow window) {  
    return new MessageFromMeWindowClickListener(activity, window);  
  }

}
