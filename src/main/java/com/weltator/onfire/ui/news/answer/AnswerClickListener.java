/*
 * Click listener holding only an AnswerActivity: each click is reported to VdsAgent and then
 * forwarded to its onBackClick with the clicked view.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerClickListener implements View.OnClickListener {
  private final AnswerActivity activity;

  private AnswerClickListener(AnswerActivity activity) {
    this.activity = activity;
  }

  /**
   * The factory returns the interface type, so callers depend only on View.OnClickListener.
   */
  public static View.OnClickListener create(AnswerActivity activity) {
    return new AnswerClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
