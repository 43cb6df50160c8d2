/*
 * Click listener that sends each click to VdsAgent.onClick with this listener and the view, then
 * to the adapter's onLoadMoreClicked with the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AttentionAdapterClickListener implements View.OnClickListener {

    private final AttentionAdapter attentionAdapter;

    private AttentionAdapterClickListener(AttentionAdapter attentionAdapter) {
        this.attentionAdapter = attentionAdapter;
    }

    /**
     * Static factory; the constructor is private, so instances come only from here.
     */
    public static View.OnClickListener create(AttentionAdapter adapter) {
        return new AttentionAdapterClickListener(adapter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        attentionAdapter.onLoadMoreClicked(view);
    }
}
