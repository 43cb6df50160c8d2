/*
 * Turns a tap into a call to AnswerActivity.onShareClick, passing the popup window and quiz detail
 * captured when the listener was built, after first reporting the click to the GrowingIO agent.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.QuizResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ActivityPopupClickListener implements View.OnClickListener {
  private final AnswerActivity activity;
  private final PopupWindow popupWindow;
  private final QuizResponse.QuizDetail quizDetail;

  /**
   * The private constructor leaves create as the only way to build one, and create returns the
   * plain OnClickListener type.
   */
  private ActivityPopupClickListener(AnswerActivity activity, PopupWindow popupWindow,
      QuizResponse.QuizDetail quizDetail) {
    this.activity = activity;
    this.popupWindow = popupWindow;
    this.quizDetail = quizDetail;
  }

  public static View.OnClickListener create(AnswerActivity activity, PopupWindow popupWindow,
      QuizResponse.QuizDetail quizDetail) {
    return new ActivityPopupClickListener(activity, popupWindow, quizDetail);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareClick(popupWindow, quizDetail, view);
  }
}
