/*
 * Captures a feed item and a ViewGroup. On each click it reports the click to VdsAgent, then
 * forwards item, group and the clicked view to PraiseMeMessageAdapter.onLinkClick.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.FeedPage2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PraiseMeGroupClickListener implements View.OnClickListener {
  private final FeedPage2.FeedItem item;
  private final ViewGroup group;

  private PraiseMeGroupClickListener(
      final FeedPage2.FeedItem item,
      final ViewGroup group) {
    this.item = item;
    this.group = group;
  }

  /**
   * The argument order is item then group, the reverse of PraisePostGroupClickListener.create.
   */
  public static View.OnClickListener create(FeedPage2.FeedItem item, ViewGroup group) {
    return new PraiseMeGroupClickListener(item, group);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    PraiseMeMessageAdapter.onLinkClick(item, group, view);
  }
}
