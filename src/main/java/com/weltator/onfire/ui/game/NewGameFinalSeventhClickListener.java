/*
 * Click listener that forwards each click on its view to onFilterClick3 of the
 * NewGameFinalActivity$19 instance passed to create, once VdsAgent has been told.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalSeventhClickListener implements View.OnClickListener {
    private final NewGameFinalActivity$19 activity;

    private NewGameFinalSeventhClickListener(NewGameFinalActivity$19 activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$19.onFilterClick3(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity$19 activity) {
        return new NewGameFinalSeventhClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The listener holds no filter value itself; any choice between filters is left to
        // onFilterClick3.
        activity.onFilterClick3(view);
    }
}
