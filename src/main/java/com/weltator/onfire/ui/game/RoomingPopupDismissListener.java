/*
 * PopupWindow dismiss callback that holds a NewGameRoomingActivity, an Activity and a FrameLayout.
 * When Android reports that the popup was dismissed, it calls the activity's dismissPopup with the
 * stored Activity and layout.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;


final class RoomingPopupDismissListener implements PopupWindow.OnDismissListener {
    private final NewGameRoomingActivity activity;
    /**
     * This field is separate from activity and is passed as the first argument of dismissPopup.
     * The two may refer to different objects.
     */
    private final Activity activity1;
    private final FrameLayout layout;

    private RoomingPopupDismissListener(NewGameRoomingActivity activity, Activity activity1, FrameLayout layout) {
        this.activity = activity;
        this.activity1 = activity1;
        this.layout = layout;
    }

    public static PopupWindow.OnDismissListener create(NewGameRoomingActivity activity, Activity activity1, FrameLayout layout) {
        return new RoomingPopupDismissListener(activity, activity1, layout);
    }

    @Override
    public void onDismiss() {
        activity.dismissPopup(activity1, layout);
    }
}
