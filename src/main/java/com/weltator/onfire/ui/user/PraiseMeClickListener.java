/*
 * Captures a PraiseMeMessageAdapter view holder and a feed item. On each click it reports the
 * click to VdsAgent, then passes holder, item and the clicked view to
 * PraiseMeMessageAdapter.onAvatarClick.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.weltator.onfire.model.FeedPage2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PraiseMeClickListener implements View.OnClickListener {

  private final FeedPage2.FeedItem item;
  private final PraiseMeMessageAdapter.ViewHolder holder;

  private PraiseMeClickListener(
      final PraiseMeMessageAdapter.ViewHolder holder,
      final FeedPage2.FeedItem item) {
    this.holder = holder;
    this.item = item;
  }

  /**
   * The constructor is private, so this is the only way to build one, and the arguments are stored
   * as given without checks.
   */
  public static View.OnClickListener create(PraiseMeMessageAdapter.ViewHolder holder, FeedPage2.FeedItem item) {
    return new PraiseMeClickListener(holder, item);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    PraiseMeMessageAdapter.onAvatarClick(holder, item, view);
  }
}
