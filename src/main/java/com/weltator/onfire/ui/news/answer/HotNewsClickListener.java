/*
 * Routes a click to HotNewsActivity.onLeftMenuClick with the tapped view, after reporting it to
 * the GrowingIO agent. The only state is the activity reference captured by create.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class HotNewsClickListener implements View.OnClickListener {
  private final HotNewsActivity activity;

  private HotNewsClickListener(HotNewsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HotNewsActivity activity) {
    return new HotNewsClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onLeftMenuClick(view);
  }
}
