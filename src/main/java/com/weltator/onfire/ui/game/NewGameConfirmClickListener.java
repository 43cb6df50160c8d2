/*
 * A click listener that captures a NewGameView, an EditText and a Dialog when it is created. On
 * each click it hands all three, plus the clicked view, to onApplyConfirmClick.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NewGameConfirmClickListener implements View.OnClickListener {
    private final NewGameView gameView;
    private final EditText textInput;
    private final Dialog dialog;

    private NewGameConfirmClickListener(NewGameView gameView, EditText textInput, Dialog dialog) {
        this.gameView = gameView;
        this.textInput = textInput;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(NewGameView gameView, EditText textInput, Dialog dialog) {
        // The constructor is private, so create is the only way to build one.
        return new NewGameConfirmClickListener(gameView, textInput, dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The VdsAgent hook runs before the forward, so it is reached even if onApplyConfirmClick
        // throws.
        VdsAgent.onClick(this, view);
        gameView.onApplyConfirmClick(textInput, dialog, view);
    }

}
