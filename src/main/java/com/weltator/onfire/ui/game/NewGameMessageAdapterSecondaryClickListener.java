/*
 * Click listener that pairs one MessageListResponse.Message2 with a NewGameMessageAdapter. After
 * VdsAgent records the click, onDenyClick receives the stored message and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.MessageListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameMessageAdapterSecondaryClickListener implements View.OnClickListener {
    private final NewGameMessageAdapter adapter;
    /**
     * Captured once at creation and final, so a different message needs a new listener rather than
     * an update to this one.
     */
    private final MessageListResponse.Message2 item;

    private NewGameMessageAdapterSecondaryClickListener(NewGameMessageAdapter adapter, MessageListResponse.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameMessageAdapter.onDenyClick(com.weltator.onfire.model.MessageListResponse$Message2,android.view.View)}
     */
    public static View.OnClickListener create(NewGameMessageAdapter adapter, MessageListResponse.Message2 item) {
        return new NewGameMessageAdapterSecondaryClickListener(adapter, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The listener does no checks of its own; every click, repeated or not, reaches
        // onDenyClick.
        adapter.onDenyClick(item, view);
    }
}
