/*
 * Click listener that reports each click to VdsAgent and then calls the given ToolbarActivity's
 * onLeftMenuClick. The constructor is private, so instances come only from create.
 */
package com.weltator.onfire.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LeftMenuClickListener implements View.OnClickListener {
    private final ToolbarActivity activity;

    private LeftMenuClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ToolbarActivity activity) {
        return new LeftMenuClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onLeftMenuClick(v);
    }
}
