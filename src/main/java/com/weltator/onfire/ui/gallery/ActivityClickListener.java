/*
 * Click listener that forwards each click, with the clicked view, to onBackClick on the activity
 * passed to create; the private constructor makes create the only way to build one.
 */
package com.weltator.onfire.ui.gallery;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

  private final ImageEnjoyActivity activity;

  private ActivityClickListener(ImageEnjoyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ImageEnjoyActivity activity) {
    return new ActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onBackClick(v);
  }
}
