/*
 * Captures a PopupWindow and, on click, passes it with the view to
 * NewGameRoomBeforeActivity.onMoneyClick, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MoneyClickListener implements View.OnClickListener {
  private final NewGameRoomBeforeActivity activity;
  /**
   * The popup the handler receives, captured when the listener is built rather than looked up at
   * click time.
   */
  private final PopupWindow popupWindow;

  private MoneyClickListener(NewGameRoomBeforeActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if onMoneyClick throws.
    VdsAgent.onClick(this,view);
	  activity.onMoneyClick(popupWindow, view);
  }

  public static View.OnClickListener create(NewGameRoomBeforeActivity activity, PopupWindow popupWindow) {
    return new MoneyClickListener(activity, popupWindow);
  }
}
