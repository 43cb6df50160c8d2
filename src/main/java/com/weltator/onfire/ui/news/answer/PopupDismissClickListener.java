/*
 * Sends a tap to AnswerActivity.onCancelClick together with the popup window fixed at creation, so
 * the activity knows which popup to act on.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PopupDismissClickListener implements View.OnClickListener {
  private final AnswerActivity activity;
  private final PopupWindow popupWindow;

  private PopupDismissClickListener(AnswerActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(AnswerActivity activity, PopupWindow popupWindow) {
    return new PopupDismissClickListener(activity, popupWindow);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reporting comes first, so the click is logged even if onCancelClick throws.
    VdsAgent.onClick(this, view);
    activity.onCancelClick(popupWindow, view);
  }
}
