/*
 * Click listener tied to one NewGameView. Each click is reported to VdsAgent, then passed to the
 * view's onCreateRoomClick.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameViewClickListener implements View.OnClickListener {
    private final NewGameView view;

    private NewGameViewClickListener(NewGameView view) {
        this.view = view;
    }

    public static View.OnClickListener create(NewGameView view) {
        return new NewGameViewClickListener(view);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent sees the click before the view handles it, so it is logged even if
        // the handler throws.
        VdsAgent.onClick(this, v);
        view.onCreateRoomClick(v);
    }
}
