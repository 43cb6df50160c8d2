/*
 * Binds a popup and a list to a view, and on click forwards both with the view to
 * NewGameRechargeActivity.onGift3Click, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

final class Gift3ClickListener implements View.OnClickListener {
  private final NewGameRechargeActivity activity;
  private final PopupWindow popupWindow;
  /**
   * A raw List. The same reference is passed on each click, so changes made to the list after
   * create are seen by the handler.
   */
  private final List list;

  private Gift3ClickListener(NewGameRechargeActivity activity, PopupWindow popupWindow, List list) {
    this.activity = activity;
    this.popupWindow = popupWindow;
    this.list = list;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if onGift3Click throws.
    VdsAgent.onClick(this,view);
	  activity.onGift3Click(popupWindow, list, view);
  }

  public static View.OnClickListener create(NewGameRechargeActivity activity, PopupWindow popupWindow, List list) {
    return new Gift3ClickListener(activity, popupWindow, list);
  }
}
