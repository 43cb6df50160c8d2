/*
 * Holds two text views and forwards them, with the clicked view, to
 * NewGameFinalActivity.selectRenewTwoHundred, after the GrowingIO agent has been notified of the
 * click.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalTextPairSecondClickListener implements View.OnClickListener {
  private final NewGameFinalActivity activity;
  private final TextView firstView;
  /**
   * Set once by create and passed on in that order: firstView before secondView.
   */
  private final TextView secondView;

  private NewGameFinalTextPairSecondClickListener(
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
    return new NewGameFinalTextPairSecondClickListener(activity, firstView, secondView);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Both views reach the activity exactly as stored, so their order at create decides which one
    // the activity sees as first.
    activity.selectRenewTwoHundred(firstView, secondView, view);
  }
}
