/*
 * Records each click with the GrowingIO agent, then calls the activity's onAvatarClick with the
 * PosItem and SimpleDraweeView captured at creation, plus the clicked view.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.weltator.onfire.model.MatchPosResponse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RandomBattleHolderClickListener implements View.OnClickListener {
  private final RandomBattleActivity activity;
  private final MatchPosResponse.PosItem holder;
  private final SimpleDraweeView view;

  private RandomBattleHolderClickListener(RandomBattleActivity activity,
      MatchPosResponse.PosItem holder, SimpleDraweeView view) {
    this.activity = activity;
    this.holder = holder;
    this.view = view;
  }

  public static View.OnClickListener create(RandomBattleActivity activity,
      MatchPosResponse.PosItem holder, SimpleDraweeView view) {
    return new RandomBattleHolderClickListener(activity, holder, view);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The field shadows the parameter here: this.view is the SimpleDraweeView passed to create,
    // while plain view is the view that was actually clicked.
    activity.onAvatarClick(holder, this.view, view);
  }
}
