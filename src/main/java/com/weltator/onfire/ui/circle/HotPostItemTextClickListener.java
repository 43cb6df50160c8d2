/*
 * Builds listeners that carry a fixed text into openPraisePostOwner of a HotPostItemView, and each
 * click is reported to VdsAgent first.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards the text captured at creation and the clicked view to openPraisePostOwner of the held
 * HotPostItemView.
 */
final class HotPostItemTextClickListener implements View.OnClickListener {

  private final HotPostItemView hotPostItemView1;

  /**
   * Set once by create and final, so every click on this listener passes the same text; a new text
   * needs a new listener.
   */
  private final String text;

  private HotPostItemTextClickListener(HotPostItemView hotPostItemView1, String text) {
    this.hotPostItemView1 = hotPostItemView1;
    this.text = text;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView1.openPraisePostOwner(text, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView1, String text) {
    return new HotPostItemTextClickListener(hotPostItemView1, text);
  }
}
