package com.weltator.onfire.ui.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A click listener that reports each click to VdsAgent and then passes the clicked View to
 * onLiveButtonClick on the HomeActivity given to create.
 */
final class HomeViewClickDelegateD implements View.OnClickListener {
  private final HomeActivity activity;

  private HomeViewClickDelegateD(HomeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeActivity activity) {
    return new HomeViewClickDelegateD(activity);
  }

  @Override
  @Instrumented
  public void onClick(View arg0) {
    // The click is recorded before the handler runs, so a throwing handler does not lose the
    // record.
    VdsAgent.onClick(this, arg0);
    activity.onLiveButtonClick(arg0);
  }
}
