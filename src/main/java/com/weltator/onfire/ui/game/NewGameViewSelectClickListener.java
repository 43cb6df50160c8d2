/*
 * Click listener that pairs a NewGameView with one Room fixed at creation. Each click is reported
 * to VdsAgent, then the view's onPublicRoomClick receives that Room and the clicked View.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.RoomListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameViewSelectClickListener implements View.OnClickListener {
    private final NewGameView view;
    /**
     * This field is final, so every click passes the same Room. A row that shows another room
     * needs a new listener from create.
     */
    private final RoomListResponse.Room callback;

    private NewGameViewSelectClickListener(NewGameView view, RoomListResponse.Room callback) {
        this.view = view;
        this.callback = callback;
    }

    public static View.OnClickListener create(NewGameView view, RoomListResponse.Room callback) {
        return new NewGameViewSelectClickListener(view, callback);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        view.onPublicRoomClick(callback, v);
    }
}
