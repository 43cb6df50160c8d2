/*
 * Click listener tied to one NewGameRoomingActivity. Each click is reported to VdsAgent, then
 * passed to the activity's onLeftMenuClick with the clicked View.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RoomingAccessClickListener implements View.OnClickListener {
    private final NewGameRoomingActivity activity;

    private RoomingAccessClickListener(NewGameRoomingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewGameRoomingActivity activity) {
        return new RoomingAccessClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is logged before delegating, so it is recorded even if the handler throws.
        VdsAgent.onClick(this, v);
        activity.onLeftMenuClick(v);
    }
}
