/*
 * Binds a popup and a list to a view, and on click forwards them with the view to
 * NewGameRechargeActivity.onGift6Click, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

final class PopupConfirmClickListener implements View.OnClickListener {
  private final NewGameRechargeActivity activity;
  private final PopupWindow popupWindow;
  /**
   * A raw List. The same reference is passed on each click, so changes made to it after create are
   * seen by onGift6Click.
   */
  private final List list;

  private PopupConfirmClickListener(NewGameRechargeActivity activity, PopupWindow popupWindow, List list) {
    this.activity = activity;
    this.popupWindow = popupWindow;
    this.list = list;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if onGift6Click throws.
    VdsAgent.onClick(this,view);
	  activity.onGift6Click(popupWindow, list, view);
  }

  public static View.OnClickListener create(NewGameRechargeActivity activity, PopupWindow popupWindow, List list) {
    return new PopupConfirmClickListener(activity, popupWindow, list);
  }
}
