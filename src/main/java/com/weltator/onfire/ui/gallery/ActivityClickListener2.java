/*
 * Reports each click to VdsAgent first and then hands it to the activity's onReturnClick, so the
 * activity needs no listener of its own.
 */
package com.weltator.onfire.ui.gallery;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ActivityClickListener2 implements View.OnClickListener {
  private final LocalImageSanActivity activity;

  private ActivityClickListener2(LocalImageSanActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LocalImageSanActivity activity) {
    return new ActivityClickListener2(activity);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onReturnClick(view);
  }
}
