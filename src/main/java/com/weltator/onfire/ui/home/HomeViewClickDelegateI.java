package com.weltator.onfire.ui.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A click listener that reports each click to VdsAgent and then passes the clicked View to
 * onStatsDataClick on the HomeActivity given to create.
 */
final class HomeViewClickDelegateI implements View.OnClickListener {
  private final HomeActivity activity;

  private HomeViewClickDelegateI(HomeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeActivity activity) {
    return new HomeViewClickDelegateI(activity);
  }

  @Override
  @Instrumented
  public void onClick(View arg0) {
    // Reporting comes first, so the click is recorded even if the activity handler throws.
    VdsAgent.onClick(this, arg0);
    activity.onStatsDataClick(arg0);
  }
}
