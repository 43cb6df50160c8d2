/*
 * Carries the share arguments from WeChatShareHelper.shareArticle across the asynchronous image
 * load. Once ImageLoader delivers the bitmap, it passes them to sendWebPageWithThumb unchanged,
 * together with that bitmap.
 */
package com.weltator.onfire.share;

import android.graphics.Bitmap;

import com.weltator.onfire.model.Article;
import com.weltator.onfire.util.ImageLoader;

final class WeChatThumbCallback implements ImageLoader.BitmapCallback {
  private final String url;
  private final boolean isTimeline;
  /**
   * Holds the caller's withTitle flag; it only changes the title when isTimeline is true.
   */
  private final boolean withText;
  private final String title;
  private final Article content;
  private final String transaction;

  private WeChatThumbCallback(String url, boolean isTimeline, boolean withText, String title,
      Article content, String transaction) {
    this.url = url;
    this.isTimeline = isTimeline;
    this.withText = withText;
    this.title = title;
    this.content = content;
    this.transaction = transaction;
  }

  public static ImageLoader.BitmapCallback create(String url, boolean isTimeLine, boolean withTitle,
      String title, Article content, String transaction) {
    return new WeChatThumbCallback(url, isTimeLine, withTitle, title, content, transaction);
  }

  @Override public void onBitmapLoaded(Bitmap bitmap) {
    // A null bitmap still sends the share, just without a thumbnail, because sendWebPage skips
    // compression when thumb is null.
    WeChatShareHelper.sendWebPageWithThumb(url, isTimeline, withText, title, content, transaction,
        bitmap);
  }
}
