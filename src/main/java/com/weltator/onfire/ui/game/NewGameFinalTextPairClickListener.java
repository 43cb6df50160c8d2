/*
 * Holds two text views and passes them, with the clicked view, to
 * NewGameFinalActivity.selectRenewSixty after reporting the click to the GrowingIO agent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalTextPairClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  private final TextView firstView;
  /**
   * Both views are fixed at creation and passed on in the same order they were given to create:
   * firstView, then secondView.
   */
  private final TextView secondView;

  private NewGameFinalTextPairClickListener(
      NewGameFinalActivity activity,
      TextView firstView,
      TextView secondView
  ) {
    this.activity = activity;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public static View.OnClickListener create(
      NewGameFinalActivity activity, TextView firstView, TextView secondView) {
    return new NewGameFinalTextPairClickListener(activity, firstView, secondView);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Swapping the two arguments at create would swap them here as well, since they are forwarded
    // exactly as stored.
    activity.selectRenewSixty(firstView, secondView, view);
  }
}
