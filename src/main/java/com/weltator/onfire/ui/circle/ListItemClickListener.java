/*
 * Click listener tied to one ListView. Each click is first reported to VdsAgent, then passed with
 * the clicked view to HotPostItemView.scrollListView. Instances come only from create, since the
 * constructor is private.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ListItemClickListener implements View.OnClickListener {
    private final ListView listView;

    private ListItemClickListener(ListView listView) {
        this.listView = listView;
    }

    public static View.OnClickListener create(ListView listView) {
        return new ListItemClickListener(listView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HotPostItemView.scrollListView(listView, v);
    }
}
