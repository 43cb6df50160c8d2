/*
 * Routes clicks to a WebViewActivity. Each click is reported to VdsAgent, then handed with the
 * clicked view to the activity's onForwardClick.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ForwardClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private ForwardClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WebViewActivity activity) {
    return new ForwardClickListener(activity);
  }

  @Override
  @Instrumented public void onClick(View view) {
    // Reporting comes first, so the click is recorded even if the activity handler throws.
    VdsAgent.onClick(this, view);
    activity.onForwardClick(view);
  }
}
