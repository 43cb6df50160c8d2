/*
 * Routes clicks to a WebViewActivity. Each click is reported to VdsAgent, then handed with the
 * clicked view to the activity's onAuthorClick.
 */
package com.weltator.onfire.ui.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BackClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private BackClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WebViewActivity activity) {
    return new BackClickListener(activity);
  }

  @Override
  @Instrumented public void onClick(View view) {
    // Reporting comes first, so the click is recorded even if the activity handler throws.
    VdsAgent.onClick(this, view);
    activity.onAuthorClick(view);
  }
}
