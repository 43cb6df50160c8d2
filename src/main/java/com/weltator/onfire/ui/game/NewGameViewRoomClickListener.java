/*
 * Click listener that pairs a NewGameView with one TeamInfo fixed at creation. Each click is
 * reported to VdsAgent, then the view's onDeepRoomClick receives that TeamInfo and the clicked
 * View.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.TeamResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameViewRoomClickListener implements View.OnClickListener {
    private final NewGameView view;
    /**
     * This field is final, so a view showing another team must be given a new listener.
     */
    private final TeamResponse.TeamInfo callback;

    private NewGameViewRoomClickListener(NewGameView view, TeamResponse.TeamInfo callback) {
        this.view = view;
        this.callback = callback;
    }

    public static View.OnClickListener create(NewGameView view, TeamResponse.TeamInfo callback) {
        return new NewGameViewRoomClickListener(view, callback);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        view.onDeepRoomClick(callback, v);
    }
}
