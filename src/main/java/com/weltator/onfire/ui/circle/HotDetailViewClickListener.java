/*
 * Click listener for one HotDetailView; every click goes to VdsAgent.onClick and then to the
 * view's onAttentionClick.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HotDetailViewClickListener implements View.OnClickListener {

    private final HotDetailView hotDetailView;

    private HotDetailViewClickListener(HotDetailView hotDetailView) {
        this.hotDetailView = hotDetailView;
    }

    /**
     * Static factory around the private constructor; each call makes a new listener.
     */
    public static View.OnClickListener create(HotDetailView hotDetailView) {
        return new HotDetailViewClickListener(hotDetailView);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        hotDetailView.onAttentionClick(view);
    }
}
