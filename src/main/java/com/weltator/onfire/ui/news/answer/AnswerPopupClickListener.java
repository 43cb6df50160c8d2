/*
 * Click listener tied to one PopupWindow: each click is reported to VdsAgent, and then
 * AnswerActivity.onDiscussClick receives that window and the clicked view.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerPopupClickListener implements View.OnClickListener {
  private final AnswerActivity activity;

  /**
   * Captured at creation, so the listener must be built after the PopupWindow exists.
   */
  private final PopupWindow window;

  private AnswerPopupClickListener(AnswerActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  public static View.OnClickListener create(AnswerActivity activity, PopupWindow window) {
    return new AnswerPopupClickListener(activity, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onDiscussClick(window, view);
  }
}
