/*
 * Wraps a PublishPostActivity. A view click is reported to VdsAgent and then handled by the
 * activity's onFinishClick, which receives the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PublishPostActivityClickListener implements View.OnClickListener {

  private final PublishPostActivity activity;

  private PublishPostActivityClickListener(
      final PublishPostActivity activity) {
    this.activity = activity;
  }

  /**
   * Factory behind the private constructor; the listener holds the activity for as long as the
   * listener itself is referenced.
   */
  public static View.OnClickListener create(PublishPostActivity activity) {
    return new PublishPostActivityClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    activity.onFinishClick(view);
  }
}
