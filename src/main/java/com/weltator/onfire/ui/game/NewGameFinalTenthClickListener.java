/*
 * Click listener that reports each click to VdsAgent and then calls onRetryClick on the
 * NewGameFinalActivity$19 instance given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalTenthClickListener implements View.OnClickListener {
    private final NewGameFinalActivity$19 activity;

    private NewGameFinalTenthClickListener(NewGameFinalActivity$19 activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$19.onRetryClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity$19 activity) {
        return new NewGameFinalTenthClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Repeated taps call onRetryClick once per click, since this listener does no debouncing
        // of its own.
        activity.onRetryClick(view);
    }
}
