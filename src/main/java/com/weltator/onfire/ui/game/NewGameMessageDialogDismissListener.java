/*
 * Click listener that holds only a Dialog and, after reporting each click to VdsAgent, calls the
 * static NewGameMessageActivity.dismissDialog with it and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameMessageDialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    private NewGameMessageDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameMessageActivity.dismissDialog(android.app.Dialog,android.view.View)}
     */
    public static View.OnClickListener create(Dialog dialog) {
        return new NewGameMessageDialogDismissListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // No activity instance is needed, because dismissDialog is called through the class rather
        // than through an object.
        NewGameMessageActivity.dismissDialog(dialog, view);
    }
}
