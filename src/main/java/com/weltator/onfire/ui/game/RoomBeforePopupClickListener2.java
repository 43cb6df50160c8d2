/*
 * Click listener that pairs a NewGameRoomBeforeActivity with the PopupWindow it was created for.
 * Each click is reported to VdsAgent, then the activity's onCancelClick receives that popup and
 * the clicked View.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RoomBeforePopupClickListener2 implements View.OnClickListener {
    private final NewGameRoomBeforeActivity activity;
    /**
     * Holding the popup here lets the handler act on this exact window instance, not on another
     * popup shown later.
     */
    private final PopupWindow popupWindow;

    private RoomBeforePopupClickListener2(NewGameRoomBeforeActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(NewGameRoomBeforeActivity activity, PopupWindow popupWindow) {
        return new RoomBeforePopupClickListener2(activity, popupWindow);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onCancelClick(popupWindow, v);
    }
}
