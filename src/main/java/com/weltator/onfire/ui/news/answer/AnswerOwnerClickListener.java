package com.weltator.onfire.ui.news.answer;

import android.view.View;

import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.model.QuizResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Binds one ApiResponse to a click, so the activity's popup menu gets the response held when the
 * listener was made.
 */
final class AnswerOwnerClickListener implements View.OnClickListener {
  private final AnswerActivity activity;
  private final ApiResponse<QuizResponse> response;

  private AnswerOwnerClickListener(AnswerActivity activity, ApiResponse<QuizResponse> response) {
    this.activity = activity;
    this.response = response;
  }

  public static View.OnClickListener create(AnswerActivity activity, ApiResponse<QuizResponse> response) {
    return new AnswerOwnerClickListener(activity, response);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported before showPopupMenu, so the click is logged even if that call fails.
    VdsAgent.onClick(this, view);
    activity.showPopupMenu(response.getData().detail);
  }
}
