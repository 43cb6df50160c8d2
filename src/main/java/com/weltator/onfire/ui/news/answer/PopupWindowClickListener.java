package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards a mall tap to the activity together with the popup this listener was built for.
 */
final class PopupWindowClickListener implements View.OnClickListener {
  private final AnswerActivity activity;
  private final PopupWindow popupWindow;

  private PopupWindowClickListener(AnswerActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(AnswerActivity activity, PopupWindow popupWindow) {
    return new PopupWindowClickListener(activity, popupWindow);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told first, so the click is recorded even if onMallClick throws.
    VdsAgent.onClick(this, view);
    activity.onMallClick(popupWindow, view);
  }
}
