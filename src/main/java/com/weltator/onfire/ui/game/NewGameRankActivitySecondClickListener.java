/*
 * Click listener that reports each click to VdsAgent and then calls onWeekClick on the
 * NewGameRankActivity given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameRankActivitySecondClickListener implements View.OnClickListener {
    private final NewGameRankActivity activity;

    private NewGameRankActivitySecondClickListener(NewGameRankActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameRankActivity.onWeekClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameRankActivity activity) {
        return new NewGameRankActivitySecondClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the activity is stored, so the week choice itself lives in the handler's activity,
        // not in this listener.
        activity.onWeekClick(view);
    }
}
