/*
 * Click listener that binds one MessageListResponse.Message2 to a NewGameMessageAdapter. Each
 * click is reported to VdsAgent, then passed with that message and the clicked view to
 * onAgreeClick.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.MessageListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameMessageAdapterItemClickListener implements View.OnClickListener {
    private final NewGameMessageAdapter adapter;
    /**
     * Fixed when create is called, so a listener always answers for the message it was built with,
     * even if the adapter's data changes later.
     */
    private final MessageListResponse.Message2 item;

    private NewGameMessageAdapterItemClickListener(NewGameMessageAdapter adapter, MessageListResponse.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameMessageAdapter.onAgreeClick(com.weltator.onfire.model.MessageListResponse$Message2,android.view.View)}
     */
    public static View.OnClickListener create(NewGameMessageAdapter adapter, MessageListResponse.Message2 item) {
        return new NewGameMessageAdapterItemClickListener(adapter, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Message first, view second, matching the handler's parameter order.
        adapter.onAgreeClick(item, view);
    }
}
