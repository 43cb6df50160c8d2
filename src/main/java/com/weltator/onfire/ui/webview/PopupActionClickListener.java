/*
 * Binds one PopupWindow to a click handler. Each click is reported to VdsAgent, then the
 * activity's onShareCancelClick receives the stored popup along with the clicked view.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupActionClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  /**
   * This is fixed at creation, so the handler always acts on the popup the listener was built for.
   */
  private final PopupWindow popupWindow;

  private PopupActionClickListener(WebViewActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(WebViewActivity activity, PopupWindow popupWindow) {
    return new PopupActionClickListener(activity, popupWindow);
  }

  @Override
  @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareCancelClick(popupWindow, view);
  }
}
