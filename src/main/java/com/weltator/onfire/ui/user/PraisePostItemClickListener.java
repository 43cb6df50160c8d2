/*
 * Binds a PraisePostAdapter view holder to one feed item. Each click, after being reported to
 * VdsAgent, calls PraisePostAdapter.openUserProfile with holder, item and the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.weltator.onfire.model.FeedPage2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PraisePostItemClickListener implements View.OnClickListener {

  private final PraisePostAdapter.ViewHolder holder;
  private final FeedPage2.FeedItem item;

  private PraisePostItemClickListener(
      final PraisePostAdapter.ViewHolder holder,
      final FeedPage2.FeedItem item) {
    this.holder = holder;
    this.item = item;
  }

  /**
   * Each listener keeps its holder and item pair fixed for its whole lifetime, so a rebound row
   * needs a new listener.
   */
  public static View.OnClickListener create(PraisePostAdapter.ViewHolder holder, FeedPage2.FeedItem item) {
    return new PraisePostItemClickListener(holder, item);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    PraisePostAdapter.openUserProfile(holder, item, view);
  }
}
