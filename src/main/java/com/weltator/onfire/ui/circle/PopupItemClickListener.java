/*
 * Click listener holding a HotPostItemView and a PopupWindow. On each click it reports the event
 * to VdsAgent, then calls dismissAndOpenReport on the item view with the popup and the clicked
 * view. The private constructor leaves create as the only way to build one.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupItemClickListener implements View.OnClickListener {
    private final HotPostItemView postItemView;
    private final PopupWindow popupWindow;

    private PopupItemClickListener(HotPostItemView postItemView, PopupWindow popupWindow) {
        this.postItemView = postItemView;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(HotPostItemView postItemView, PopupWindow popupWindow) {
        return new PopupItemClickListener(postItemView, popupWindow);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        postItemView.dismissAndOpenReport(popupWindow, v);
    }
}
