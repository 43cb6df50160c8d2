/*
 * Captures a PopupWindow and, on click, passes it with the view to
 * NewGameRoomBeforeActivity.onInvitationClick, after reporting the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RoomBeforePopupClickListener implements View.OnClickListener {
  private final NewGameRoomBeforeActivity activity;
  /**
   * Fixed at create, so the handler can act on this popup without the activity keeping its own
   * reference to it.
   */
  private final PopupWindow popupWindow;

  private RoomBeforePopupClickListener(NewGameRoomBeforeActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reported first, so tracking happens even if onInvitationClick throws.
    VdsAgent.onClick(this,view);
	  activity.onInvitationClick(popupWindow, view);
  }

  public static View.OnClickListener create(NewGameRoomBeforeActivity activity, PopupWindow popupWindow) {
    return new RoomBeforePopupClickListener(activity, popupWindow);
  }
}
