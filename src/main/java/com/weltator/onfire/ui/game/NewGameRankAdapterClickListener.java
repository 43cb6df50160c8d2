/*
 * Click listener that reports each click to VdsAgent and then hands the view to requestLoadMore on
 * the NewGameRankAdapter passed to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameRankAdapterClickListener implements View.OnClickListener {
    private final NewGameRankAdapter adapter;

    private NewGameRankAdapterClickListener(NewGameRankAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameRankAdapter.requestLoadMore(android.view.View)}
     */
    public static View.OnClickListener create(NewGameRankAdapter adapter) {
        return new NewGameRankAdapterClickListener(adapter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each tap triggers requestLoadMore; no debounce or in-flight check happens in this
        // listener.
        adapter.requestLoadMore(view);
    }
}
