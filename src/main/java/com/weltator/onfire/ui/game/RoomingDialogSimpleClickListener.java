/*
 * Click listener that holds only a Dialog and no activity. Each click is reported to VdsAgent,
 * then passed to the static NewGameRoomingActivity.dismissDialog with that dialog and the clicked
 * View.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RoomingDialogSimpleClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private RoomingDialogSimpleClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new RoomingDialogSimpleClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The target is a static method, so this listener keeps no reference to any activity
        // instance.
        NewGameRoomingActivity.dismissDialog(dialog, v);
    }
}
