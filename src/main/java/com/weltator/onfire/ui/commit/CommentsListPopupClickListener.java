/*
 * Ties a click in a popup to its CommentsListView. On a click it reports to the GrowingIO agent,
 * then calls onCancelClick with the PopupWindow given at creation and the clicked view. The list
 * view thus learns which popup the cancel came from.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CommentsListPopupClickListener implements View.OnClickListener {
  private final CommentsListView view;
  private final PopupWindow window;

  private CommentsListPopupClickListener(CommentsListView view, PopupWindow window) {
    this.view = view;
    this.window = window;
  }

  public static View.OnClickListener create(CommentsListView view, PopupWindow window) {
    return new CommentsListPopupClickListener(view, window);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onCancelClick(window, v);
  }
}
