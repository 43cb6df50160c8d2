/*
 * Click listener for one gift cell. It records the click with VdsAgent and then hands the adapter
 * the view holder, the goods and the clicked view through selectGift. The holder and goods are
 * fixed when the listener is created, so a cell that is bound to different goods needs a new
 * listener.
 */
package com.weltator.onfire.emoji;

import android.view.View;

import com.weltator.onfire.model.DiamondGoodsResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class GiftPickerItemClick implements View.OnClickListener {

    /**
     * The adapter, the holder and the goods are all captured once and never replaced, so every
     * click on this listener reports the same goods.
     */
    private final GiftPickerView.GiftAdapter handler;
    private final GiftPickerView.GiftViewHolder item;
    private final DiamondGoodsResponse.Goods payload;

    private GiftPickerItemClick(GiftPickerView.GiftAdapter handler, GiftPickerView.GiftViewHolder item,
                                DiamondGoodsResponse.Goods payload) {
        this.handler = handler;
        this.item = item;
        this.payload = payload;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(GiftPickerView.GiftAdapter handler, GiftPickerView.GiftViewHolder item,
                                              DiamondGoodsResponse.Goods payload) {
        return new GiftPickerItemClick(handler, item, payload);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics call runs before the selection is handled.
        VdsAgent.onClick(this, v);
        handler.selectGift(item, payload, v);
    }

}
