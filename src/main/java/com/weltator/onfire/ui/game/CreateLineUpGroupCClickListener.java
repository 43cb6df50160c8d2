/*
 * Keeps three ViewGroups captured at creation. On click, it reports to VdsAgent and then hands all
 * three, plus the clicked view, to the static CreateLineUpActivity.showRecentTab.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateLineUpGroupCClickListener implements View.OnClickListener {
  private final ViewGroup group;
  private final ViewGroup group1;
  private final ViewGroup group2;

  private CreateLineUpGroupCClickListener(ViewGroup group, ViewGroup group1,
      ViewGroup group2) {
    this.group = group;
    this.group1 = group1;
    this.group2 = group2;
  }

  /**
   * The groups are passed on by position and share one type, so swapping arguments here still
   * compiles but changes which group showRecentTab treats as which.
   */
  public static View.OnClickListener create(ViewGroup group,
      ViewGroup group1, ViewGroup group2) {
    return new CreateLineUpGroupCClickListener(group, group1, group2);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    CreateLineUpActivity.showRecentTab(group, group1, group2, v);
  }
}
