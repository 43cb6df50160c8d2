/*
 * Turns a click on a banner view into a call to the static ScoreTaskAdapter.onBannerClick, passing
 * the ScoreTaskBannerViewHolder captured in create. One listener is bound to one holder.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ScoreTaskBannerClickListener implements View.OnClickListener {
  private final ScoreTaskAdapter.ScoreTaskBannerViewHolder holder;

  private ScoreTaskBannerClickListener(ScoreTaskAdapter.ScoreTaskBannerViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(ScoreTaskAdapter.ScoreTaskBannerViewHolder holder) {
    return new ScoreTaskBannerClickListener(holder);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      // VdsAgent records the click before the adapter method runs.
      VdsAgent.onClick(this, view);
    ScoreTaskAdapter.onBannerClick(holder, view);
  }
}
