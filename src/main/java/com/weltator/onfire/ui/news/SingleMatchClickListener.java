/*
 * Click handler tied to one SingleMatchView and one Article. Each click is reported to the
 * GrowingIO VdsAgent and then passed, with the tapped view, to the view's onItemClick.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import com.weltator.onfire.model.Article;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SingleMatchClickListener implements View.OnClickListener {
  private final SingleMatchView view;
  private final Article item;

  private SingleMatchClickListener(SingleMatchView view,Article item) {
    this.view = view;
    this.item = item;
  }

  public static View.OnClickListener create(SingleMatchView view, Article item) {
    return new SingleMatchClickListener(view, item);
  }

  @Override
  @Instrumented
  public void onClick(View clickedView) {
    // The click is reported first, so it is tracked even if onItemClick throws.
    VdsAgent.onClick(this, clickedView);
    view.onItemClick(item,clickedView);
  }
}
