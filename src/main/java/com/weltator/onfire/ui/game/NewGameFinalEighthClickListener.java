/*
 * Click listener that forwards every click on its view to onFilterClick2 of the
 * NewGameFinalActivity$19 instance given to create, after first passing the click to VdsAgent.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalEighthClickListener implements View.OnClickListener {
    private final NewGameFinalActivity$19 activity;

    private NewGameFinalEighthClickListener(NewGameFinalActivity$19 activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$19.onFilterClick2(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity$19 activity) {
        return new NewGameFinalEighthClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the target is stored, so one listener can be set on several views and each click
        // still reaches this handler.
        activity.onFilterClick2(view);
    }
}
