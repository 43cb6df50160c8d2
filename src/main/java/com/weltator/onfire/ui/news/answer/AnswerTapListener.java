/*
 * One of the small listeners in this package that hold an AnswerActivity and route a click to one
 * of its handlers after reporting it to VdsAgent.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener that forwards a tap to AnswerActivity.onSubmitClick.
 */
final class AnswerTapListener implements View.OnClickListener {
  private final AnswerActivity activity;

  private AnswerTapListener(AnswerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerActivity activity) {
    return new AnswerTapListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported before forwarding, so the tap is logged before onSubmitClick runs.
    VdsAgent.onClick(this, view);
    activity.onSubmitClick(view);
  }
}
