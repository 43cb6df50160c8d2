/*
 * Adapts a CreateRoomActivity to a dialog button callback. Each press reports the dialog and the
 * pressed item index to VdsAgent, then hands both to onChooserSelected.
 */
package com.weltator.onfire.ui.game;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Dialog click listener that forwards clicks to {@link CreateRoomActivity}.
 */
final class CreateRoomDialogClickListener
        implements DialogInterface.OnClickListener {

    private final CreateRoomActivity activity;

    private CreateRoomDialogClickListener(CreateRoomActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(CreateRoomActivity activity) {
        return new CreateRoomDialogClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick( DialogInterface dialog, int which ) {
        // Reported first, so the choice is recorded even if onChooserSelected throws. The which
        // index is passed on unchanged.
        VdsAgent.onClick(this, dialog, which);
        activity.onChooserSelected(dialog, which);
    }
}
