/*
 * Holds a single AnswerActivity and, for every click, first reports it to VdsAgent and then calls
 * onRulesClick with the clicked view.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener that forwards a view click to AnswerActivity.onRulesClick.
 */
final class AnswerViewClickListener implements View.OnClickListener {
  private final AnswerActivity activity;

  private AnswerViewClickListener(AnswerActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a fresh listener; instances keep no state beyond the activity.
   */
  public static View.OnClickListener create(AnswerActivity activity) {
    return new AnswerViewClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onRulesClick(view);
  }
}
