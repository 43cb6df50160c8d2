/*
 * A click listener for a dialog's cancel control. Because onDialogCancelClick is static on
 * NewGameView, the listener keeps a reference to the dialog but not to any view instance.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds only the dialog, which each click forwards to NewGameView.onDialogCancelClick.
 */
final class NewGameDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private NewGameDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new NewGameDismissClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The VdsAgent hook runs first, so it is called even if onDialogCancelClick throws.
        VdsAgent.onClick(this, view);
        NewGameView.onDialogCancelClick(dialog, view);
    }

}
