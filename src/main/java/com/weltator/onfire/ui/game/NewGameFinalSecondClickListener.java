/*
 * Click listener that reports each click to VdsAgent and then hands the view to onCloseClick on
 * the NewGameFinalActivity given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalSecondClickListener implements View.OnClickListener {
    private final NewGameFinalActivity activity;

    private NewGameFinalSecondClickListener(NewGameFinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity.onSecondClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity activity) {
        return new NewGameFinalSecondClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Whatever onCloseClick does to the activity happens on the same thread that delivered the
        // click.
        activity.onCloseClick(view);
    }
}
