package com.weltator.onfire.ui.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click handler that reports the click to VdsAgent, then calls the activity's onOpenOtherClick with
 * the clicked view.
 */
final class SourceClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private SourceClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WebViewActivity activity) {
    return new SourceClickListener(activity);
  }

  @Override
  @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onOpenOtherClick(view);
  }
}
