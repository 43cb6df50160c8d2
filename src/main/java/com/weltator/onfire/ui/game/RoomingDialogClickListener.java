/*
 * Click listener built by create from a NewGameRoomingActivity and a Dialog. Each click is logged
 * with VdsAgent first, then handed to the activity along with the clicked View.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Gives onRenewConfirmClick the dialog this listener was created with, so it acts on that instance.
 */
final class RoomingDialogClickListener implements View.OnClickListener {
    private final NewGameRoomingActivity activity;
    /**
     * This field is final, so every click refers to the dialog this listener was created with. A
     * newly built dialog needs its own listener.
     */
    private final Dialog dialog;

    private RoomingDialogClickListener(NewGameRoomingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(NewGameRoomingActivity activity, Dialog dialog) {
        return new RoomingDialogClickListener(activity, dialog);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is logged before delegating, so it is recorded even if the confirm handler
        // throws.
        VdsAgent.onClick(this, v);
        activity.onRenewConfirmClick(dialog, v);
    }
}
