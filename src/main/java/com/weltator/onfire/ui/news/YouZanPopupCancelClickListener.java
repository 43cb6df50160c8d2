/*
 * Click listener bound to one YouZanWebActivity and one PopupWindow. On click it calls
 * VdsAgent.onClick, then the activity's onCancelClick with the stored popup and the clicked view.
 * The popup is fixed at create time, so the handler always gets the window this listener was built
 * for.
 */
package com.weltator.onfire.ui.news;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class YouZanPopupCancelClickListener implements View.OnClickListener {
    private final YouZanWebActivity activity;
    private final PopupWindow popupWindow;

    private YouZanPopupCancelClickListener(YouZanWebActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public static android.view.View.OnClickListener create(final YouZanWebActivity activity, final PopupWindow popupWindow) {
        return new YouZanPopupCancelClickListener(activity, popupWindow);
    }

    @Override @Instrumented public void onClick(final android.view.View view) {
        VdsAgent.onClick(this, view);
        activity.onCancelClick(popupWindow, view);
    }
}
