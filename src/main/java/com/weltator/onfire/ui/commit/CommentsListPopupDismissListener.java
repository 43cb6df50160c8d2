/*
 * When a PopupWindow is dismissed, hands the Activity and FrameLayout captured at creation to
 * CommentsListView.dismissPopupOverlay.
 */
package com.weltator.onfire.ui.commit;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class CommentsListPopupDismissListener implements PopupWindow.OnDismissListener {
  private final CommentsListView view;
  private final Activity activity;
  private final FrameLayout layout;

  /**
   * onDismiss receives no arguments, so the listener must carry everything dismissPopupOverlay
   * needs from the moment it is created.
   */
  private CommentsListPopupDismissListener(CommentsListView view, Activity activity, FrameLayout layout) {
    this.view = view;
    this.activity = activity;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(CommentsListView view, Activity activity, FrameLayout layout) {
    return new CommentsListPopupDismissListener(view, activity, layout);
  }

  @Override
  public void onDismiss() {
    view.dismissPopupOverlay(activity, layout);
  }
}
