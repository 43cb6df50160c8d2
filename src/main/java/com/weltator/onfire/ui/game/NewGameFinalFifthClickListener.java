/*
 * Click listener that binds one RoomResponse.MatchInfo to a NewGameFinalActivity. Each click goes
 * to VdsAgent first, then to onToggleRankClick with the stored item and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.RoomResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalFifthClickListener implements View.OnClickListener {
    private final NewGameFinalActivity activity;
    /**
     * Captured once in create and final afterwards, so showing a different match needs a new
     * listener.
     */
    private final RoomResponse.MatchInfo item;

    private NewGameFinalFifthClickListener(NewGameFinalActivity activity, RoomResponse.MatchInfo item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity.onFifthClick(com.weltator.onfire.model.RoomResponse$MatchInfo,android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity activity, RoomResponse.MatchInfo item) {
        return new NewGameFinalFifthClickListener(activity, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The same item object is handed over on every click; the listener does not re-read it or
        // check it for null.
        activity.onToggleRankClick(item, view);
    }
}
