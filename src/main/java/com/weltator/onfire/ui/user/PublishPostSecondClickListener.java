package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltator.onfire.router.IntentRouter;

/**
 * Focuses the body and opens the @friend picker, reporting it to VdsAgent first. Keeps
 * the activity referenced for as long as the view holds this listener.
 */
final class PublishPostSecondClickListener implements View.OnClickListener {
  private final PublishPostActivity activity;

  private PublishPostSecondClickListener(PublishPostActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PublishPostActivity activity) {  
    return new PublishPostSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.mContentEdit.requestFocus();
    IntentRouter.openAtFriends(activity);
  }
}
