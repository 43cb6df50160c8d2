/*
 * Binds the five views of one order-history row into a ViewHolder's fields by resource id, and
 * nulls them all on unbind. Every lookup is required, so a row layout missing any of these ids
 * fails at bind time, not later when a field is used. The image field is cast to SimpleDraweeView
 * and the status field to ImageView, so the row layout must declare those view types under those
 * ids.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderHistoryAdapter$ViewHolder$$ViewBinder<T extends OrderHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvOrderHistoryItemProduct = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_history_item_product, "field 'mTvOrderHistoryItemProduct'"), R.id.tv_order_history_item_product, "field 'mTvOrderHistoryItemProduct'");
        target.mTvOrderHistoryItemCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_history_item_code, "field 'mTvOrderHistoryItemCode'"), R.id.tv_order_history_item_code, "field 'mTvOrderHistoryItemCode'");
        target.mTvOrderHistoryItemTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_history_item_time, "field 'mTvOrderHistoryItemTime'"), R.id.tv_order_history_item_time, "field 'mTvOrderHistoryItemTime'");
        // The field name mOrderIamge is used exactly as the holder declares it; the binder and
        // holder must keep the same spelling.
        target.mOrderIamge = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.order_goods_image, "field 'mOrderIamge'"), R.id.order_goods_image, "field 'mOrderIamge'");
        target.mStatusImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.order_goods_status, "field 'mStatusImage'"), R.id.order_goods_status, "field 'mStatusImage'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears the same five fields that bind set.
        target.mTvOrderHistoryItemProduct = null;
        target.mTvOrderHistoryItemCode = null;
        target.mTvOrderHistoryItemTime = null;
        target.mOrderIamge = null;
        target.mStatusImage = null;
    }
}
