/*
 * Popup dismiss listener: when the PopupWindow closes, it calls fadeOutAndRemove on the
 * SomeUserPublishFragment with the Activity and FrameLayout captured when the listener was
 * created.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;


final class SomeUserPublishDismissListener implements PopupWindow.OnDismissListener {
  private final SomeUserPublishFragment fragment;
  private final Activity activity;
  private final FrameLayout layout;

  private SomeUserPublishDismissListener(SomeUserPublishFragment fragment, Activity activity,
      FrameLayout layout) {
    this.fragment = fragment;
    this.activity = activity;
    // All three references are fixed at creation and none is checked; a null fragment throws only
    // once the popup is dismissed.
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(SomeUserPublishFragment fragment,
      Activity activity, FrameLayout layout) {
    return new SomeUserPublishDismissListener(fragment, activity, layout);
  }

  @Override
  public void onDismiss() {
    fragment.fadeOutAndRemove(activity, layout);
  }
}
