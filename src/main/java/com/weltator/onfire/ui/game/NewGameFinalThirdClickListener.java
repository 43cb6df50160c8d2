/*
 * Click listener that binds one RoomResponse.MatchInfo to a NewGameFinalActivity. Each click is
 * reported to VdsAgent, then passed with the stored item and the clicked view to
 * onActionPlayerClick.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.RoomResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalThirdClickListener implements View.OnClickListener {
    private final NewGameFinalActivity activity;
    /**
     * Set once in create and final afterwards, so every click on this listener refers to the same
     * match object.
     */
    private final RoomResponse.MatchInfo item;

    private NewGameFinalThirdClickListener(NewGameFinalActivity activity, RoomResponse.MatchInfo item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity.onThirdClick(com.weltator.onfire.model.RoomResponse$MatchInfo,android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity activity, RoomResponse.MatchInfo item) {
        return new NewGameFinalThirdClickListener(activity, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The item comes first and the view second, matching the handler's parameter order.
        activity.onActionPlayerClick(item, view);
    }
}
