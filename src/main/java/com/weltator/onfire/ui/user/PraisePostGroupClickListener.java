/*
 * Captures a ViewGroup and a feed item. Each click is first reported to VdsAgent and then routed
 * to the static PraisePostAdapter.openTopicLink with group, item and the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.FeedPage2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PraisePostGroupClickListener implements View.OnClickListener {

  private final ViewGroup group;
  private final FeedPage2.FeedItem item;

  private PraisePostGroupClickListener(
      final ViewGroup group,
      final FeedPage2.FeedItem item) {
    this.group = group;
    this.item = item;
  }

  /**
   * Nulls are not checked here, and they reach openTopicLink unchanged on click.
   */
  public static View.OnClickListener create(ViewGroup group, FeedPage2.FeedItem item) {
    return new PraisePostGroupClickListener(group, item);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    PraisePostAdapter.openTopicLink(group, item, view);
  }
}
