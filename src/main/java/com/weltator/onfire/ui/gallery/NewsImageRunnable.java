/*
 * Holds a URL taken at creation and shows it through NewsImageGalleryActivity.displayToast when
 * run, so the toast can be posted as a Runnable.
 */
package com.weltator.onfire.ui.gallery;

final class NewsImageRunnable implements Runnable {
  private final NewsImageGalleryActivity activity;
  private final String url;

  private NewsImageRunnable(NewsImageGalleryActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  public static Runnable create(NewsImageGalleryActivity activity, String url) {
    return new NewsImageRunnable(activity, url);
  }

  @Override
  public void run() {
    activity.displayToast(url);
  }
}
