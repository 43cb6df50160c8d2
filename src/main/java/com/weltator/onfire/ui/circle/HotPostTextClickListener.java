/*
 * Binds a HotPostItemView and a fixed text to a click. VdsAgent is told of the click, then
 * openCommentPage receives the text and the clicked view. The private constructor leaves create as
 * the only factory.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HotPostTextClickListener implements View.OnClickListener {
  private final HotPostItemView hotPostItemView;

  private final String text;

  private HotPostTextClickListener(HotPostItemView hotPostItemView, String text) {
    this.hotPostItemView = hotPostItemView;
    this.text = text;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView.openCommentPage(text, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView, String text) {
    return new HotPostTextClickListener(hotPostItemView, text);
  }
}
