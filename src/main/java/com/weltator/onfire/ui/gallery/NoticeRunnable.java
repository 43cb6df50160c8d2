/*
 * Runnable holding an activity and a message; when run, it passes the message to the activity's
 * displayToast, on whatever thread the caller chooses.
 */
package com.weltator.onfire.ui.gallery;

final class NoticeRunnable implements Runnable {

  private final ImageEnjoyActivity activity;
  private final String message;

  private NoticeRunnable(ImageEnjoyActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(ImageEnjoyActivity activity, String message) {
    return new NoticeRunnable(activity, message);
  }

  @Override
  public void run() {
    activity.displayToast(message);
  }
}
