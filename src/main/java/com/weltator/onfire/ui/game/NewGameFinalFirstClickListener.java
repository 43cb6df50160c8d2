/*
 * Click listener that sends each click on its view, after a VdsAgent.onClick report, to
 * onContrastClick of the NewGameFinalActivity passed to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalFirstClickListener implements View.OnClickListener {
    private final NewGameFinalActivity activity;

    private NewGameFinalFirstClickListener(NewGameFinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity.onFirstClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity activity) {
        return new NewGameFinalFirstClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The clicked view is passed through unchanged; the listener adds no state or checks of
        // its own.
        activity.onContrastClick(view);
    }
}
