/*
 * Holds a pending Weibo share's text object and text while its image loads, then passes both with
 * the bitmap to WeiboShareActivity.sendWithThumb.
 */
package com.weltator.onfire.share;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.TextObject;

import com.weltator.onfire.util.ImageLoader;

final class WeiboTextShareCallback implements ImageLoader.BitmapCallback {
  /**
   * This is a strong reference, so the activity stays reachable for as long as the callback is
   * held.
   */
  private final WeiboShareActivity activity;
  private final TextObject textObject;
  private final String text;

  private WeiboTextShareCallback(WeiboShareActivity activity, TextObject textObject, String text) {
    this.activity = activity;
    this.textObject = textObject;
    this.text = text;
  }

  public static ImageLoader.BitmapCallback create(WeiboShareActivity activity,
      TextObject textObject, String text) {
    return new WeiboTextShareCallback(activity, textObject, text);
  }

  @Override public void onBitmapLoaded(Bitmap bitmap) {
    activity.sendWithThumb(textObject, text, bitmap);
  }
}
