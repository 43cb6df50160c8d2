/*
 * A click listener that keeps one Dialog. On each click it passes the dialog and the clicked view
 * to the static RealTimeLineUpActivity.dismissDialog, so no activity instance is held.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RealTimeLineUpDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private RealTimeLineUpDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new RealTimeLineUpDialogClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The hook call comes ahead of the dismiss.
        VdsAgent.onClick(this, view);
        RealTimeLineUpActivity.dismissDialog(dialog, view);
    }

}
