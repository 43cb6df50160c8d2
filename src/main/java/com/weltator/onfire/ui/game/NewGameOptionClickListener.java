package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.ListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Binds one list item to the NewGameView listener, so each option row passes its own item to
 * onNoticeClick.
 */
final class NewGameOptionClickListener implements View.OnClickListener {
    private final NewGameView listener;
    private final ListResponse.Item item;

    private NewGameOptionClickListener(NewGameView listener, ListResponse.Item item) {
        this.listener = listener;
        this.item = item;
    }

    public static View.OnClickListener create(NewGameView listener, ListResponse.Item item) {
        return new NewGameOptionClickListener(listener, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The tracking call comes before the forward.
        VdsAgent.onClick(this, view);
        listener.onNoticeClick(item, view);
    }

}
