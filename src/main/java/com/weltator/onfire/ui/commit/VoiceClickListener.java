/*
 * Holds one AddVoiceActivity, passed to create, and keeps no other state. The agent records each
 * click before the activity handles it.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Routes a click to AddVoiceActivity.onRightMenuClick after reporting it to the GrowingIO agent.
 */
final class VoiceClickListener implements View.OnClickListener {
  private final AddVoiceActivity activity;

  /**
   * Private, so instances come only through create.
   */
  private VoiceClickListener(AddVoiceActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AddVoiceActivity activity) {
    return new VoiceClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onRightMenuClick(v);
  }
}
