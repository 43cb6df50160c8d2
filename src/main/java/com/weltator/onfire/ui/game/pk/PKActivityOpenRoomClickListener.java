/*
 * Records each click with the GrowingIO agent, then forwards the clicked view to the held
 * activity's onOpenRoomClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PKActivityOpenRoomClickListener implements View.OnClickListener {
  private final PKActivity activity;

  private PKActivityOpenRoomClickListener(PKActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PKActivity activity) {
    return new PKActivityOpenRoomClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Logging comes first, so the click is recorded even if the handler throws.
    VdsAgent.onClick(this, view);
    activity.onOpenRoomClick(view);
  }
}
