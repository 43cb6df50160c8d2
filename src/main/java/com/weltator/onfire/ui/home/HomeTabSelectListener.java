/*
 * Forwards TabView tab selection to HomeActivity.updateTabUi with the selected index unchanged. It
 * holds only the activity reference given to create.
 */
package com.weltator.onfire.ui.home;

import com.weltator.onfire.widget.TabView;

final class HomeTabSelectListener implements TabView.OnTabSelectedListener {
  private final HomeActivity activity;

  private HomeTabSelectListener(HomeActivity activity) {
    this.activity = activity;
  }

  public static TabView.OnTabSelectedListener create(HomeActivity activity) {
    return new HomeTabSelectListener(activity);
  }

  @Override
  public void onTabSelected(int arg0) {
    activity.updateTabUi(arg0);
  }
}
