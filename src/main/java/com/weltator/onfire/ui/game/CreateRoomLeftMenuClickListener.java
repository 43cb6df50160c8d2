/*
 * Wraps a CreateRoomActivity so that every click on a view is reported to VdsAgent and then passed
 * on to the activity's onLeftMenuClick with the same view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that forwards clicks to {@link CreateRoomActivity}.
 */
final class CreateRoomLeftMenuClickListener implements View.OnClickListener {

    private final CreateRoomActivity activity;

    private CreateRoomLeftMenuClickListener(CreateRoomActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CreateRoomActivity activity) {
        return new CreateRoomLeftMenuClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick( View view ) {
        // Reported first, so the click is recorded even if onLeftMenuClick throws.
        VdsAgent.onClick(this, view);
        activity.onLeftMenuClick(view);
    }
}
