/*
 * Click listener that binds one RoomResponse.Lineup to a NewGameFinalActivity$1 target. create
 * stores both, and each click is reported to VdsAgent and then passed, with that same lineup and
 * the clicked view, to navigateToLineup.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.RoomResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalDetailClickListener implements View.OnClickListener {
    private final NewGameFinalActivity$1 activity;
    private final RoomResponse.Lineup item;

    private NewGameFinalDetailClickListener(NewGameFinalActivity$1 activity, RoomResponse.Lineup item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$1.navigateToLineup(com.weltator.onfire.model.RoomResponse$Lineup,android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity$1 activity, RoomResponse.Lineup item) {
        return new NewGameFinalDetailClickListener(activity, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The agent is notified before the handler runs, so the click is recorded even if
        // navigateToLineup throws.
        VdsAgent.onClick(this, view);
        activity.navigateToLineup(item, view);
    }
}
