/*
 * Runs NewGameFinalActivity.fadeOutLayout on the captured activity context and layout whenever the
 * popup it is attached to is dismissed.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;


final class NewGameFinalPopupDismissListener implements PopupWindow.OnDismissListener {
  private final NewGameFinalActivity activity;
  /**
   * Passed to fadeOutLayout separately from activity; both are stored as given and are not checked
   * for being the same object.
   */
  private final Activity context;
  private final FrameLayout layout;

  private NewGameFinalPopupDismissListener(NewGameFinalActivity activity, Activity context,
      FrameLayout layout) {
    this.activity = activity;
    this.context = context;
    this.layout = layout;
  }

  public static PopupWindow.OnDismissListener create(NewGameFinalActivity activity, Activity context,
      FrameLayout layout) {
    return new NewGameFinalPopupDismissListener(activity, context, layout);
  }

  @Override
  public void onDismiss() {
    activity.fadeOutLayout(context, layout);
  }
}
