/*
 * Click listener that reports each click to VdsAgent and then hands the captured button, along
 * with the clicked view, to AnswerActivity.selectOption.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerButtonClickListener implements View.OnClickListener {
  private final AnswerActivity activity;

  private final Button button;

  private AnswerButtonClickListener(AnswerActivity activity, Button button) {
    this.activity = activity;
    this.button = button;
  }

  public static View.OnClickListener create(AnswerActivity activity, Button button) {
    return new AnswerButtonClickListener(activity, button);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reporting comes first, so the click is logged before selectOption runs.
    VdsAgent.onClick(this, view);
    activity.selectOption(button, view);
  }
}
