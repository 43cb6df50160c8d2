/*
 * Holds a YouZanWebActivity and the PopupWindow passed to create. Each click first goes to
 * VdsAgent.onClick, then to the activity's onServiceClick with that popup and the clicked view.
 * Because the popup is stored, the activity can act on the exact window whose control was tapped.
 */
package com.weltator.onfire.ui.news;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class YouZanPopupServiceClickListener implements View.OnClickListener {
    private final YouZanWebActivity activity;
    private final PopupWindow popupWindow;

    private YouZanPopupServiceClickListener(YouZanWebActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public static android.view.View.OnClickListener create(final YouZanWebActivity activity, final PopupWindow popupWindow) {
        return new YouZanPopupServiceClickListener(activity, popupWindow);
    }

    @Override @Instrumented public void onClick(final android.view.View view) {
        VdsAgent.onClick(this, view);
        activity.onServiceClick(popupWindow, view);
    }
}
