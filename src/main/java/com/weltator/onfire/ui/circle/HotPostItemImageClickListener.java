/*
 * Builds one listener per image through create. Each click is reported to VdsAgent, then handed
 * with the stored image and its user data to a handler that needs no instance.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.FeedResponse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds no item view. It calls the static HotPostItemView.openPraiseUser with the image and the
 * FeedResponse.UserAvatar captured at creation.
 */
final class HotPostItemImageClickListener implements View.OnClickListener {
  private final SimpleDraweeView image;

  private final FeedResponse.UserAvatar imageInfo;

  private HotPostItemImageClickListener(SimpleDraweeView image, FeedResponse.UserAvatar imageInfo) {
    this.image = image;
    this.imageInfo = imageInfo;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent hears of the click before the handler runs, so the click is recorded even if
    // openPraiseUser throws.
    VdsAgent.onClick(this, view);
    HotPostItemView.openPraiseUser(image, imageInfo, view);
  }

  public static View.OnClickListener create(SimpleDraweeView image, FeedResponse.UserAvatar imageInfo) {
    return new HotPostItemImageClickListener(image, imageInfo);
  }
}
