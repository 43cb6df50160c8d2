/*
 * Popup dismiss listener that captures an AnswerActivity, a host Activity and a FrameLayout at
 * creation, and passes the latter two to AnswerActivity.dismissPopup when the PopupWindow closes.
 * Unlike the click listeners in this package, it reports nothing to VdsAgent.
 */
package com.weltator.onfire.ui.news.answer;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class AnswerDismissListener implements PopupWindow.OnDismissListener {
  private final AnswerActivity activity;

  private final Activity hostActivity;

  private final FrameLayout layout;

  private AnswerDismissListener(AnswerActivity activity, Activity hostActivity,
      FrameLayout layout) {
    this.activity = activity;
    this.hostActivity = hostActivity;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(AnswerActivity activity, Activity hostActivity,
      FrameLayout layout) {
    return new AnswerDismissListener(activity, hostActivity, layout);
  }

  @Override
  public void onDismiss() {
    // Forwards to AnswerActivity.dismissPopup with the captured values.
    activity.dismissPopup(hostActivity, layout);
  }
}
