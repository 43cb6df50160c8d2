/*
 * Carries a PopupWindow and a TextView to a click handler. Each click is reported to VdsAgent,
 * then both stored objects and the clicked view go to the activity's onShareLinkClick.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupViewClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private final PopupWindow popupWindow;
  /**
   * This is captured together with the popup when the listener is made, so every click hands the
   * activity the same text view.
   */
  private final TextView textView;

  private PopupViewClickListener(WebViewActivity activity, PopupWindow popupWindow, TextView textView) {
    this.activity = activity;
    this.popupWindow = popupWindow;
    this.textView = textView;
  }

  public static View.OnClickListener create(WebViewActivity activity, PopupWindow popupWindow, TextView textView) {
    return new PopupViewClickListener(activity, popupWindow, textView);
  }

  @Override
  @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareLinkClick(popupWindow, textView, view);
  }
}
