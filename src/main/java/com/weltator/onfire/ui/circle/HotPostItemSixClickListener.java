/*
 * Makes a click listener bound to one HotPostItemView. Because the constructor is private, create
 * is the only entry point.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards every click to openPraisePostList of the held HotPostItemView. VdsAgent is notified
 * first.
 */
final class HotPostItemSixClickListener implements View.OnClickListener {
  private final HotPostItemView hotPostItemView6;

  private HotPostItemSixClickListener(HotPostItemView hotPostItemView6) {
    this.hotPostItemView6 = hotPostItemView6;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // This is the one-argument openPraisePostList; HotPostItemTextActionClickListener calls the
    // overload that also takes a text.
    hotPostItemView6.openPraisePostList(view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView6) {
    return new HotPostItemSixClickListener(hotPostItemView6);
  }
}
