package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.weltator.onfire.model.LiveResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Bound to one LiveRoom when created. Reports the click, then calls shareVideo on the
 * PlayDetailCallback owner with that room.
 */
final class PlayItemClickListener implements View.OnClickListener {
  private final PlayDetailCallback owner;

  private final LiveResponse.LiveRoom item;

  private PlayItemClickListener(PlayDetailCallback owner, LiveResponse.LiveRoom item) {
    this.owner = owner;
    this.item = item;
  }

  public static View.OnClickListener create(PlayDetailCallback owner, LiveResponse.LiveRoom item) {
    return new PlayItemClickListener(owner, item);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    owner.shareVideo(item, view);
  }
}
