package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards the text captured at creation and the clicked view to onTextActionClick of the held
 * HotPostItemView$1.
 */
final class HotPostItemTextActionClickListener implements View.OnClickListener {

  private final HotPostItemView$1 hotPostItemView1;

  private final String text;

  private HotPostItemTextActionClickListener(HotPostItemView$1 hotPostItemView1, String text) {
    this.hotPostItemView1 = hotPostItemView1;
    this.text = text;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified before the handler.
    VdsAgent.onClick(this, view);
    hotPostItemView1.onTextActionClick(text, view);
  }

  public static View.OnClickListener create(HotPostItemView$1 hotPostItemView1, String text) {
    return new HotPostItemTextActionClickListener(hotPostItemView1, text);
  }
}
