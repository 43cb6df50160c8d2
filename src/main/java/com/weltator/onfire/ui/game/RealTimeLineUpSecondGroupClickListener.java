/*
 * A click listener for RealTimeLineUpActivity.showTitleView. Because that method is static, the
 * listener holds only the three groups and no activity.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds three view groups captured at creation. Every click passes the same three, in this order,
 * to RealTimeLineUpActivity.showTitleView.
 */
final class RealTimeLineUpSecondGroupClickListener implements View.OnClickListener {
    /**
     * The fields are final and never checked for null, so a null group is passed straight through
     * to showTitleView.
     */
    private final ViewGroup first;
    private final ViewGroup second;
    private final ViewGroup third;

    private RealTimeLineUpSecondGroupClickListener(ViewGroup first, ViewGroup second, ViewGroup third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static View.OnClickListener create(ViewGroup first, ViewGroup second, ViewGroup third) {
        return new RealTimeLineUpSecondGroupClickListener(first, second, third);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Argument order matters: the group passed as first at creation always arrives in the
        // first position of showTitleView, and likewise for second and third.
        RealTimeLineUpActivity.showTitleView(first, second, third, view);
    }

}
