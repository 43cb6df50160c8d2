/*
 * Click listener that reports each click to VdsAgent and then calls onBackClick on the
 * NewGameRankActivity given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameRankActivityClickListener implements View.OnClickListener {
    private final NewGameRankActivity activity;

    private NewGameRankActivityClickListener(NewGameRankActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameRankActivity.onBackClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameRankActivity activity) {
        return new NewGameRankActivityClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The clicked view is passed through unchanged; the listener keeps no state besides the
        // activity.
        activity.onBackClick(view);
    }
}
