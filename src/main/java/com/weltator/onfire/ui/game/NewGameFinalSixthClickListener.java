/*
 * Click listener that reports each click to VdsAgent and then calls onCreateLineupClick on the
 * NewGameFinalActivity passed to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalSixthClickListener implements View.OnClickListener {
    private final NewGameFinalActivity activity;

    private NewGameFinalSixthClickListener(NewGameFinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity.onSixthClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity activity) {
        return new NewGameFinalSixthClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The view that was tapped is forwarded as the only argument, so the handler can tell
        // which widget triggered it.
        activity.onCreateLineupClick(view);
    }
}
