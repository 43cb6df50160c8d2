/*
 * Click listener that forwards a click to AtMeMessageAdapter.openUserProfile, together with the
 * view holder and feed item bound when it was made through create.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.weltator.onfire.model.FeedPage2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AtMeHolderClickListener implements View.OnClickListener {
  private final AtMeMessageAdapter.ViewHolder holder;
  private final FeedPage2.FeedItem item;

  private AtMeHolderClickListener(AtMeMessageAdapter.ViewHolder holder, FeedPage2.FeedItem item) {  
    this.holder = holder;  
    this.item = item;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The analytics agent sees the click first, and openUserProfile then runs with the same view.
    VdsAgent.onClick(this, view);
    AtMeMessageAdapter.openUserProfile(holder,item, view);
  }

  public static View.OnClickListener create(AtMeMessageAdapter.ViewHolder holder, FeedPage2.FeedItem item) {  
    return new AtMeHolderClickListener(holder, item);  
  }

}
