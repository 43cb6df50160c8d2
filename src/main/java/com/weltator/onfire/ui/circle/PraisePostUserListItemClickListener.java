/*
 * Click listener for one entry in the praise user list. It calls the static
 * PraisePostUserListAdapter.onAvatarClick, so it keeps no adapter reference, only the parent
 * ViewGroup and the user entry given at creation.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.FeedResponse2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PraisePostUserListItemClickListener implements View.OnClickListener {
  private final ViewGroup viewGroup;
  /**
   * The FeedResponse2.UserRef captured at creation; a click always reports this entry.
   */
  private final FeedResponse2.UserRef itemCallback;

  private PraisePostUserListItemClickListener(ViewGroup viewGroup, FeedResponse2.UserRef itemCallback) {
    this.viewGroup = viewGroup;
    this.itemCallback = itemCallback;
  }

  public static View.OnClickListener create(ViewGroup viewGroup, FeedResponse2.UserRef itemCallback) {
    return new PraisePostUserListItemClickListener(viewGroup, itemCallback);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before onAvatarClick runs.
    VdsAgent.onClick(this, view);
    PraisePostUserListAdapter.onAvatarClick(viewGroup, itemCallback, view);
  }
}
