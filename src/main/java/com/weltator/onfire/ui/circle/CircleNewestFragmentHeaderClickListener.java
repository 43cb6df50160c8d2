/*
 * Click listener that keeps a header View and, on each click, calls the static
 * CircleNewestFragment.openTopicList with that header and the clicked view; it holds no fragment
 * instance.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CircleNewestFragmentHeaderClickListener implements View.OnClickListener {

    private final View headerView;

    private CircleNewestFragmentHeaderClickListener(View view) {
        headerView = view;
    }

    public static View.OnClickListener create(View view) {
        return new CircleNewestFragmentHeaderClickListener(view);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CircleNewestFragment.openTopicList(headerView, view);
    }
}
