/*
 * Click listener that reports each click to VdsAgent and then calls onRenewClick on the
 * NewGameFinalActivity given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalFourthClickListener implements View.OnClickListener {
    /**
     * Held by a strong reference, so the activity stays reachable for as long as a view keeps this
     * listener.
     */
    private final NewGameFinalActivity activity;

    private NewGameFinalFourthClickListener(NewGameFinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity.onFourthClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity activity) {
        return new NewGameFinalFourthClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onRenewClick(view);
    }
}
