package com.weltator.onfire.ui.circle;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Hands the Animatable and ImageView captured at creation, plus the clicked view, to
 * playGif of the held HotPostItemView. Both are fixed, so each image needs its
 * own listener.
 */
final class AnimatableImageClickListener implements View.OnClickListener {
  private final HotPostItemView hotPostItemView2;

  private final Animatable animatable;

  private final ImageView imageView;

  private AnimatableImageClickListener(HotPostItemView hotPostItemView2, Animatable animatable, ImageView imageView) {
    this.hotPostItemView2 = hotPostItemView2;
    this.animatable = animatable;
    this.imageView = imageView;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified before the handler.
    VdsAgent.onClick(this, view);
    hotPostItemView2.playGif(animatable, imageView, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView2, Animatable animatable, ImageView imageView) {
    return new AnimatableImageClickListener(hotPostItemView2, animatable, imageView);
  }
}
