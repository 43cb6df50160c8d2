/*
 * Click listener holding one HotDetailAdapter; each click calls VdsAgent.onClick, then the
 * adapter's onLoadMoreClicked with the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HotDetailAdapterClickListener implements View.OnClickListener {

    private final HotDetailAdapter hotDetailAdapter;

    private HotDetailAdapterClickListener(HotDetailAdapter hotDetailAdapter) {
        this.hotDetailAdapter = hotDetailAdapter;
    }

    /**
     * Static factory; the private constructor leaves this as the only way to build the listener.
     */
    public static View.OnClickListener create(HotDetailAdapter hotDetailAdapter) {
        return new HotDetailAdapterClickListener(hotDetailAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        hotDetailAdapter.onLoadMoreClicked(view);
    }
}
