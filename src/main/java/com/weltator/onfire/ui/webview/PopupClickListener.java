/*
 * Binds one PopupWindow to a click handler. Each click is reported to VdsAgent, then the
 * activity's onShareDialogClick receives the stored popup along with the clicked view.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  /**
   * This is fixed at creation, so every click passes this same popup to the activity.
   */
  private final PopupWindow popupWindow;

  private PopupClickListener(WebViewActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(WebViewActivity activity, PopupWindow popupWindow) {
    return new PopupClickListener(activity, popupWindow);
  }

  @Override
  @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareDialogClick(popupWindow, view);
  }
}
