/*
 * Click listener that reports each click to the GrowingIO VdsAgent, then hands the clicked view,
 * with the Comment fixed at creation, to the owning DanMuLayout's notifyCommentClick. The
 * constructor is private, so create is the only way to build one.
 */
package com.weltator.onfire.widget;

import android.view.View;

import com.weltator.onfire.model.Comment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DanMuLayoutClickListener implements View.OnClickListener {

    private final DanMuLayout layout;
    private final Comment target;

    private DanMuLayoutClickListener(DanMuLayout layout, Comment comment) {
        this.layout = layout;
        target = comment;
    }

    public static View.OnClickListener create(DanMuLayout layout, Comment comment){
        return new DanMuLayoutClickListener(layout,comment);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        layout.notifyCommentClick(target,v);
    }
}
