/*
 * Ties one PurchaseResponse.Goods to a tap. onClick passes the click to VdsAgent, then calls
 * SubscribeNewsActivity.choosePayOption, which opens the article if it is already paid and
 * otherwise starts paying for that goods.
 */
package com.weltator.onfire.ui.news.payNews;

import android.view.View;

import com.weltator.onfire.model.PurchaseResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayOptionClickListener implements View.OnClickListener {
    private final SubscribeNewsActivity activity;
    /**
     * Fixed at creation, so the goods whose price bindPayInfo put on the button is the one paid
     * for.
     */
    private final PurchaseResponse.Goods option;

    private PayOptionClickListener(SubscribeNewsActivity activity, PurchaseResponse.Goods option) {
        this.activity = activity;
        this.option = option;
    }

    public static View.OnClickListener create(SubscribeNewsActivity activity, PurchaseResponse.Goods option) {
        return new PayOptionClickListener(activity, option);
    }

    @Override @Instrumented public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.choosePayOption(option, view);
    }
}
