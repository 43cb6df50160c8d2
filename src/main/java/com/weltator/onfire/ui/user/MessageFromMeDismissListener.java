/*
 * Popup dismiss listener that, when its PopupWindow closes, calls
 * MessageFromMeActivity.removeOverlay with the FrameLayout passed to create. Unlike the click
 * listeners in this package, it makes no analytics call.
 */
package com.weltator.onfire.ui.user;

import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class MessageFromMeDismissListener implements PopupWindow.OnDismissListener {
  private final MessageFromMeActivity activity;
  private final FrameLayout layout;

  private MessageFromMeDismissListener(MessageFromMeActivity activity, FrameLayout layout) {  
    this.activity = activity;  
    this.layout = layout;  
  }

  @Override
  public void onDismiss() {
    activity.removeOverlay(layout);
  }

  public static PopupWindow.OnDismissListener create(MessageFromMeActivity activity,
      FrameLayout layout) {  
    return new MessageFromMeDismissListener(activity, layout);  
  }

}
