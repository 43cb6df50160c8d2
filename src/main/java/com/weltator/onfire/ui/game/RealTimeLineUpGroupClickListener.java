/*
 * A click listener for RealTimeLineUpActivity.showDataView. Because that method is static, the
 * listener holds only the three groups and no activity.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds three view groups captured at creation. Every click passes the same three, in this order,
 * to RealTimeLineUpActivity.showDataView.
 */
final class RealTimeLineUpGroupClickListener implements View.OnClickListener {
    /**
     * The fields are final and never checked for null, so a null group is passed straight through
     * to showDataView.
     */
    private final ViewGroup first;
    private final ViewGroup second;
    private final ViewGroup third;

    private RealTimeLineUpGroupClickListener(ViewGroup first, ViewGroup second, ViewGroup third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static View.OnClickListener create(ViewGroup first, ViewGroup second, ViewGroup third) {
        return new RealTimeLineUpGroupClickListener(first, second, third);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Argument order matters: the group passed as first at creation always arrives in the
        // first position of showDataView, and likewise for second and third.
        RealTimeLineUpActivity.showDataView(first, second, third, view);
    }

}
