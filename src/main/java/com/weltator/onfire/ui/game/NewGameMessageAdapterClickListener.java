/*
 * Click listener that reports each click to VdsAgent and then hands the clicked view to
 * onLoadMoreClick on the NewGameMessageAdapter given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameMessageAdapterClickListener implements View.OnClickListener {
    private final NewGameMessageAdapter adapter;

    private NewGameMessageAdapterClickListener(NewGameMessageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameMessageAdapter.onLoadMoreClick(android.view.View)}
     */
    public static View.OnClickListener create(NewGameMessageAdapter adapter) {
        return new NewGameMessageAdapterClickListener(adapter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Every click reaches the adapter; duplicate load-more requests are not filtered here.
        adapter.onLoadMoreClick(view);
    }
}
