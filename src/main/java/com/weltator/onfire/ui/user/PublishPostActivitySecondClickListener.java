/*
 * Wraps a PublishPostActivity. A click, after being reported to VdsAgent, opens the topic list
 * through IntentRouter, with the activity as the launching context.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltator.onfire.router.IntentRouter;

final class PublishPostActivitySecondClickListener implements View.OnClickListener {
  private final PublishPostActivity activity;

  private PublishPostActivitySecondClickListener(
      final PublishPostActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PublishPostActivity activity) {
    return new PublishPostActivitySecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    // The clicked view is not passed on; only the activity goes to the router.
    IntentRouter.openTopicList(activity);
  }
}
