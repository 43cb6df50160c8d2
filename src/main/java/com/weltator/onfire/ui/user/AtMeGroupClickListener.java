/*
 * Click listener that forwards a click on an at-me feed item to AtMeMessageAdapter.openLinkTarget.
 * It passes along the item and the view group that were captured when the listener was created.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.FeedPage2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AtMeGroupClickListener implements View.OnClickListener {
  private final FeedPage2.FeedItem item;
  private final ViewGroup group;

  private AtMeGroupClickListener(FeedPage2.FeedItem item, ViewGroup group) {  
    this.item = item;  
    this.group = group;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to the analytics agent before delegating, so it is recorded even if
    // openLinkTarget throws.
    VdsAgent.onClick(this, view);
    AtMeMessageAdapter.openLinkTarget(item,group, view);
  }

  public static View.OnClickListener create(FeedPage2.FeedItem item, ViewGroup group) {  
    return new AtMeGroupClickListener(item, group);  
  }

}
