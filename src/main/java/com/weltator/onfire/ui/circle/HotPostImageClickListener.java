package com.weltator.onfire.ui.circle;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Calls HotPostItemView.openImageGallery with the image captured at creation. That image need not be
 * the clicked view passed alongside it.
 */
final class HotPostImageClickListener implements View.OnClickListener {

  private final HotPostItemView hotPostItemView;

  private final SimpleDraweeView image;

  private HotPostImageClickListener(HotPostItemView hotPostItemView, SimpleDraweeView image) {
    this.hotPostItemView = hotPostItemView;
    this.image = image;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified before the handler.
    VdsAgent.onClick(this, view);
    hotPostItemView.openImageGallery(image, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView, SimpleDraweeView image) {
    return new HotPostImageClickListener(hotPostItemView, image);
  }
}
