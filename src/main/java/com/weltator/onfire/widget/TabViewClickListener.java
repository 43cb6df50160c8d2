/*
 * Click listener bound to one TabView and tab index; each click is reported to the GrowingIO
 * VdsAgent, then passed to onTabClicked with that index and the clicked view. Built only through
 * create.
 */
package com.weltator.onfire.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TabViewClickListener implements View.OnClickListener {

    private final TabView view;
    private final int index;

    private TabViewClickListener(TabView view, int index) {
        this.view = view;
        this.index = index;
    }

    public static View.OnClickListener create(TabView view, int index){
        return new TabViewClickListener(view,index);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        view.onTabClicked(index,v);
    }
}
