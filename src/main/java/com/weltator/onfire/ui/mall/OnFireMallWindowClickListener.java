/*
 * Forwards a click to OnFireMallActivity.onServiceClick, handing over the PopupWindow stored at
 * creation and the clicked view. Both references are final and set only through create.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OnFireMallWindowClickListener implements View.OnClickListener {
  private final OnFireMallActivity activity;
  private final PopupWindow popupWindow;

  private OnFireMallWindowClickListener(OnFireMallActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(OnFireMallActivity activity, PopupWindow popupWindow) {
    return new OnFireMallWindowClickListener(activity, popupWindow);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      // The GrowingIO agent is told of the click first; onServiceClick runs second with the same
      // view.
      VdsAgent.onClick(this, view);
    activity.onServiceClick(popupWindow, view);
  }
}
