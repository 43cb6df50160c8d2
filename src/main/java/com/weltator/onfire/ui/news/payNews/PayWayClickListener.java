/*
 * Handles a tap on one payment row of the pay-options popup. It holds the activity, the popup and
 * that row's goods, passes the click to VdsAgent, then calls onPayOptionSelected, which closes the
 * popup and starts paying for that goods.
 */
package com.weltator.onfire.ui.news.payNews;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.PurchaseResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayWayClickListener implements View.OnClickListener {
    private final SubscribeNewsActivity activity;
    private final PopupWindow window;
    /**
     * showPayOptions makes one instance per row, so each row pays for its own goods.
     */
    private final PurchaseResponse.Goods option;

    private PayWayClickListener(SubscribeNewsActivity activity, PopupWindow window, PurchaseResponse.Goods option) {
        this.activity = activity;
        this.window = window;
        this.option = option;
    }

    public static View.OnClickListener create(SubscribeNewsActivity activity, PopupWindow window, PurchaseResponse.Goods option) {
        return new PayWayClickListener(activity, window, option);
    }

    @Override @Instrumented public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onPayOptionSelected(window, option, view);
    }
}
