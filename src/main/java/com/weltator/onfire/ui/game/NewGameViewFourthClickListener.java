/*
 * Click listener tied to one NewGameView. Each click is reported to VdsAgent, then passed to the
 * view's onRuleClick.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameViewFourthClickListener implements View.OnClickListener {
    private final NewGameView view;

    private NewGameViewFourthClickListener(NewGameView view) {
        this.view = view;
    }

    public static View.OnClickListener create(NewGameView view) {
        return new NewGameViewFourthClickListener(view);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is logged before delegating, so it is recorded even if the handler throws.
        VdsAgent.onClick(this, v);
        view.onRuleClick(v);
    }
}
