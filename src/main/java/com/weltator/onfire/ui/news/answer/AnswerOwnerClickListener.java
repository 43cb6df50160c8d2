package com.weltator.onfire.ui.news.answer;

import android.view.View;

import com.weltator.onfire.api.ApiResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Binds one ApiResponse to a click, so the callback gets the response held when the listener was
 * made.
 */
final class AnswerOwnerClickListener implements View.OnClickListener {
  private final AnswerActivity$11 callback;
  private final ApiResponse response;

  private AnswerOwnerClickListener(AnswerActivity$11 callback, ApiResponse response) {
    this.callback = callback;
    this.response = response;
  }

  public static View.OnClickListener create(AnswerActivity$11 callback, ApiResponse response) {
    return new AnswerOwnerClickListener(callback, response);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported before onResult, so the click is logged even if that call fails.
    VdsAgent.onClick(this, view);
    callback.onResult(response, view);
  }
}
