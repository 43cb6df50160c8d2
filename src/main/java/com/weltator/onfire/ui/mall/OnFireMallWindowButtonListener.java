/*
 * Sends clicks to OnFireMallActivity.onShareClick along with the PopupWindow given to create. One
 * listener instance stays bound to one activity and one popup.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OnFireMallWindowButtonListener implements View.OnClickListener {
  private final OnFireMallActivity activity;
  private final PopupWindow popupWindow;

  private OnFireMallWindowButtonListener(OnFireMallActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(OnFireMallActivity activity, PopupWindow popupWindow) {
    return new OnFireMallWindowButtonListener(activity, popupWindow);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      // The click is reported to VdsAgent before the activity's share handler runs, so the report
      // happens whatever that handler then does.
      VdsAgent.onClick(this, view);
    activity.onShareClick(popupWindow, view);
  }
}
