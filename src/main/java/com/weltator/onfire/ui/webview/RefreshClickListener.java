package com.weltator.onfire.ui.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click handler that reports the click to VdsAgent, then calls the activity's onWebRefresh with
 * the clicked view.
 */
final class RefreshClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private RefreshClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WebViewActivity activity) {
    return new RefreshClickListener(activity);
  }

  @Override
  @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onWebRefresh(view);
  }
}
