/*
 * Routes clicks on a view to OnFireMallActivity.onLeftMenuClick after reporting them to the
 * GrowingIO VdsAgent. The private constructor leaves create as the way to build one, and the
 * activity reference never changes.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OnFireMallClickListener implements View.OnClickListener {
  private final OnFireMallActivity activity;

  private OnFireMallClickListener(OnFireMallActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OnFireMallActivity activity) {
    return new OnFireMallClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this, view);
    activity.onLeftMenuClick(view);
  }
}
