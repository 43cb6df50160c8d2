/*
 * Click listener holding one CircleView; every click goes first to VdsAgent.onClick, then to the
 * view's onAttentionTabClick handler.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CircleViewClickListenerC implements View.OnClickListener {

    private final CircleView circleView;

    private CircleViewClickListenerC(CircleView circleView) {
        this.circleView = circleView;
    }

    /**
     * Static factory; the private constructor makes this the only way to build one.
     */
    public static View.OnClickListener create(CircleView circleView) {
        return new CircleViewClickListenerC(circleView);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        circleView.onAttentionTabClick(view);
    }
}
