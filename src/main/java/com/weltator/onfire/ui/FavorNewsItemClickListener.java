/*
 * Forwards list item clicks to FavorNewsActivity.onItemClick, reporting each click to the
 * GrowingIO analytics agent first.
 */
package com.weltator.onfire.ui;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FavorNewsItemClickListener implements AdapterView.OnItemClickListener {
    private final FavorNewsActivity activity;

    private FavorNewsItemClickListener(FavorNewsActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(FavorNewsActivity activity) {
        return new FavorNewsItemClickListener(activity);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The agent call comes before forwarding, so the click is recorded even if the activity's
        // handler throws.
        VdsAgent.onItemClick(this, parent, view, position, id);
        activity.onItemClick(parent, view, position, id);
    }
}
