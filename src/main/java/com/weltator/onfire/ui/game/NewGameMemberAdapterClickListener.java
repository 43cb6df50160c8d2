/*
 * Click listener that reports each click to VdsAgent and then calls onLoadMoreClicked on the
 * NewGameMemberAdapter passed to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameMemberAdapterClickListener implements View.OnClickListener {
    private final NewGameMemberAdapter adapter;

    private NewGameMemberAdapterClickListener(NewGameMemberAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameMemberAdapter.onLoadMoreClicked(android.view.View)}
     */
    public static View.OnClickListener create(NewGameMemberAdapter adapter) {
        return new NewGameMemberAdapterClickListener(adapter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Every tap reaches the adapter; any guard against overlapping load-more requests has to
        // live in onLoadMoreClicked.
        adapter.onLoadMoreClicked(view);
    }
}
