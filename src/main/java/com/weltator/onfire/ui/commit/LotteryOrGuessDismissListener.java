/*
 * When its PopupWindow closes, passes the Activity and FrameLayout captured at creation to
 * LotteryOrGuessCommentsListView.dismissPopupLayout.
 */
package com.weltator.onfire.ui.commit;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class LotteryOrGuessDismissListener implements PopupWindow.OnDismissListener {
  private final LotteryOrGuessCommentsListView view;
  private final Activity activity;
  private final FrameLayout layout;

  /**
   * The three values are stored up front because onDismiss is called with no arguments.
   */
  private LotteryOrGuessDismissListener(LotteryOrGuessCommentsListView view, Activity activity, FrameLayout layout) {
    this.view = view;
    this.activity = activity;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(LotteryOrGuessCommentsListView view, Activity activity, FrameLayout layout) {
    return new LotteryOrGuessDismissListener(view, activity, layout);
  }

  @Override
  public void onDismiss() {
    view.dismissPopupLayout(activity, layout);
  }
}
