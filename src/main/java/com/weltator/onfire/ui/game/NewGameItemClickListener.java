/*
 * Builds one click listener per room. Each listener pairs a NewGameView with a single
 * RoomListResponse.Room, so a click tells onPrivateRoomClick which room was tapped.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.RoomListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NewGameItemClickListener implements View.OnClickListener {
    private final NewGameView gameView;
    /**
     * Fixed at creation. A listener made for one room always passes that room, whatever view it is
     * later attached to.
     */
    private final RoomListResponse.Room item;

    private NewGameItemClickListener(NewGameView gameView, RoomListResponse.Room item) {
        this.gameView = gameView;
        this.item = item;
    }

    public static View.OnClickListener create(NewGameView gameView, RoomListResponse.Room item) {
        return new NewGameItemClickListener(gameView, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        gameView.onPrivateRoomClick(item, view);
    }

}
