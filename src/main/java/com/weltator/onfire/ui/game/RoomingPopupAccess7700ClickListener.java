/*
 * Click listener that pairs a NewGameRoomingActivity with the PopupWindow it was created for. Each
 * click is reported to VdsAgent, then the activity's onPopupCancelClick receives that popup and
 * the clicked View.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RoomingPopupAccess7700ClickListener implements View.OnClickListener {
    private final NewGameRoomingActivity activity;
    /**
     * The popup is fixed at creation, so the handler always acts on this window instance and not
     * on one shown later.
     */
    private final PopupWindow popupWindow;

    private RoomingPopupAccess7700ClickListener(NewGameRoomingActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(NewGameRoomingActivity activity, PopupWindow popupWindow) {
        return new RoomingPopupAccess7700ClickListener(activity, popupWindow);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onPopupCancelClick(popupWindow, v);
    }
}
