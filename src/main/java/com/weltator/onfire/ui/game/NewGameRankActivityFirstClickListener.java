/*
 * Click listener that reports each click to VdsAgent and then calls onMonthClick on the
 * NewGameRankActivity passed to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameRankActivityFirstClickListener implements View.OnClickListener {
    private final NewGameRankActivity activity;

    private NewGameRankActivityFirstClickListener(NewGameRankActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameRankActivity.onMonthClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameRankActivity activity) {
        return new NewGameRankActivityFirstClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the target activity is stored, so any month selection state lives in onMonthClick's
        // activity, not in this listener.
        activity.onMonthClick(view);
    }
}
