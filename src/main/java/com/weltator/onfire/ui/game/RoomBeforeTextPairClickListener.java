/*
 * Captures two TextViews and, on click, passes them with the view to
 * NewGameRoomBeforeActivity.selectTwoHundredDays, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RoomBeforeTextPairClickListener implements View.OnClickListener {
  private final NewGameRoomBeforeActivity activity;
  private final TextView firstText;
  /**
   * The two views go to the handler in a fixed order, first then second. Swapping them at create
   * swaps the roles they play in selectTwoHundredDays.
   */
  private final TextView secondText;

  private RoomBeforeTextPairClickListener(NewGameRoomBeforeActivity activity, TextView firstText, TextView secondText) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if selectTwoHundredDays throws.
    VdsAgent.onClick(this,view);
	  activity.selectTwoHundredDays(firstText, secondText, view);
  }

  public static View.OnClickListener create(NewGameRoomBeforeActivity activity, TextView firstText, TextView secondText) {
    return new RoomBeforeTextPairClickListener(activity, firstText, secondText);
  }
}
