/*
 * Click listener that pairs a NewGameView with one BattleItem fixed at creation. Each click is
 * reported to VdsAgent, then the view's onDiamondPKClick receives that item and the clicked View.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.RoomListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameViewItemAltClickListener implements View.OnClickListener {
    private final NewGameView view;
    /**
     * This field is final, so every click passes the same item. A row that shows a different item
     * needs a new listener from create.
     */
    private final RoomListResponse.BattleItem callback;

    private NewGameViewItemAltClickListener(NewGameView view, RoomListResponse.BattleItem callback) {
        this.view = view;
        this.callback = callback;
    }

    public static View.OnClickListener create(NewGameView view, RoomListResponse.BattleItem callback) {
        return new NewGameViewItemAltClickListener(view, callback);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        view.onDiamondPKClick(callback, v);
    }
}
