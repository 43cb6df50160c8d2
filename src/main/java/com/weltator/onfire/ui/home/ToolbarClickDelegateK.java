/*
 * A click listener that reports each click to VdsAgent and then passes the clicked View to
 * onRefreshClick on the HomeActivity given to create.
 */
package com.weltator.onfire.ui.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToolbarClickDelegateK implements View.OnClickListener {
  private final HomeActivity activity;

  private ToolbarClickDelegateK(HomeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeActivity activity) {
    return new ToolbarClickDelegateK(activity);
  }

  @Override
  @Instrumented
  public void onClick(View arg0) {
    // Reporting comes first, so the click is recorded even if the activity handler throws.
    VdsAgent.onClick(this, arg0);
    activity.onRefreshClick(arg0);
  }
}
