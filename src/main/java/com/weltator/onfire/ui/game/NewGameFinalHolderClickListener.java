package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Holds one NewGameFinalAdapter and calls its onHolderClick. A listener built for one holder always
 * targets that same holder instance.
 */
final class NewGameFinalHolderClickListener implements View.OnClickListener {
    private final NewGameFinalActivity.NewGameFinalAdapter holder;

    private NewGameFinalHolderClickListener(NewGameFinalActivity.NewGameFinalAdapter holder) {
        this.holder = holder;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$NewGameFinalAdapter.onHolderClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity.NewGameFinalAdapter holder) {
        return new NewGameFinalHolderClickListener(holder);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Runs before onHolderClick, so it still runs when the handler throws.
        VdsAgent.onClick(this, view);
        holder.loadMore(view);
    }


}
