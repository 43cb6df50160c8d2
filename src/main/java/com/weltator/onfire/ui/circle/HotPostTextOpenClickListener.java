/*
 * Creates a click listener, through create alone, that holds one HotPostItemView and one text.
 * Each click is reported to VdsAgent before the item view is called.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Calls HotPostItemView.openPostDetail with the text fixed at creation and the clicked view.
 */
final class HotPostTextOpenClickListener implements View.OnClickListener {

  private final HotPostItemView hotPostItemView;

  /**
   * Final and fixed at creation, so every click on this listener passes the same text; a new text
   * needs a new listener.
   */
  private final String text;

  private HotPostTextOpenClickListener(HotPostItemView hotPostItemView, String text) {
    this.hotPostItemView = hotPostItemView;
    this.text = text;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView.openPostDetail(text, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView, String text) {
    return new HotPostTextOpenClickListener(hotPostItemView, text);
  }
}
