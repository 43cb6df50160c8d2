package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards clicks to the lineup activity's save handler. The activity stays reachable while
 * the view holds this listener.
 */
final class CreateLineUpMenuClickListener implements View.OnClickListener {
  private final CreateLineUpActivity activity;

  private CreateLineUpMenuClickListener(
      CreateLineUpActivity activity
  ) {
    this.activity = activity;
  }

  public static View.OnClickListener create(
      CreateLineUpActivity activity) {
    return new CreateLineUpMenuClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported before the handler, so analytics sees the click even on failure.
    VdsAgent.onClick(this, view);
    activity.onSaveClick(view);
  }
}
