/*
 * Makes one click listener per PopupWindow through create. A click inside that popup reaches the
 * HotPostItemView together with the popup, after VdsAgent has recorded it.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards a click to HotPostItemView.dismissPopup, together with the popup captured at
 * creation.
 */
final class PopupActionClickListener implements View.OnClickListener {
  private final HotPostItemView hotPostItemView;

  /**
   * The popup is fixed at creation, so a listener always passes the popup it was built with,
   * whichever view it is set on.
   */
  private final PopupWindow popupWindow;

  private PopupActionClickListener(HotPostItemView hotPostItemView, PopupWindow popupWindow) {
    this.hotPostItemView = hotPostItemView;
    this.popupWindow = popupWindow;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView.dismissPopup(popupWindow, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView, PopupWindow popupWindow) {
    return new PopupActionClickListener(hotPostItemView, popupWindow);
  }
}
