/*
 * Click listener that carries a NewGameMessageActivity, a String and a Dialog given to create.
 * Each click is reported to VdsAgent and then passed to confirmDelete together with that string,
 * that dialog and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameMessageDialogClickListener implements View.OnClickListener {
    private final NewGameMessageActivity activity;
    private final String message;
    /**
     * Kept so confirmDelete receives the same dialog this listener was created for.
     */
    private final Dialog dialog;

    private NewGameMessageDialogClickListener(NewGameMessageActivity activity, String message, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameMessageActivity.confirmDelete(java.lang.String,android.app.Dialog,android.view.View)}
     */
    public static View.OnClickListener create(NewGameMessageActivity activity, String message, Dialog dialog) {
        return new NewGameMessageDialogClickListener(activity, message, dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Arguments go in the order string, dialog, view, which is the order confirmDelete takes
        // them.
        activity.confirmDelete(message, dialog, view);
    }
}
