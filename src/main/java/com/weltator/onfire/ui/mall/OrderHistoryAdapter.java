/*
 * Draws each GoodsPage.GoodsItem as one order-history row. newView inflates the row layout, and
 * createViewHolder wraps it in a ViewHolder that binds its views. bindView casts the holder and
 * item and passes them to bindOrder, which fills name, thumbnail, lottery status, participation
 * count and time. The casts assume the item list holds only GoodsItem objects and that holders
 * come from createViewHolder.
 */
package com.weltator.onfire.ui.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.model.GoodsPage;
import com.weltator.onfire.ui.adapter.ItemAdapter;
import com.weltator.onfire.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderHistoryAdapter extends ItemAdapter{
    @Override
    public void bindView(ItemViewHolder holder, Object item, int position) {
        bindOrder((ViewHolder) holder, (GoodsPage.GoodsItem) item,position);
    }

    @Override
    public View newView(ViewGroup parent) {
        // Inflated against the parent so its layout params apply, but not attached; the list
        // attaches rows itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_history_item,parent,false);
    }
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void bindOrder(ViewHolder holder, GoodsPage.GoodsItem goodsItem, int position) {
        GoodsPage.GoodsItem.Goods goods = goodsItem.goods;
        holder.mTvOrderHistoryItemProduct.setText(goods.name);
        // Reset on every bind because holders are reused. Without it, a row recycled from a
        // lottery item would keep showing its status icon.
        holder.mStatusImage.setVisibility(View.INVISIBLE);
        // Asks for a 160 by 160 sized thumbnail URI.
        holder.mOrderIamge.setImageURI(ImageUtils.toSizedUri(goods.thumb,160,160));
        // Only goods types 2, 4 and 6 show the status icon, and luckyStatus 1, 2 and 3 choose its
        // image. For example, type 4 with luckyStatus 3 shows lottery_yes.
        if(2 == goods.type||4 == goods.type||6 == goods.type){
            holder.mStatusImage.setVisibility(View.VISIBLE);
            if(1 == goods.luckyStatus) holder.mStatusImage.setImageResource(R.drawable.lottering);
            else if(2 == goods.luckyStatus) holder.mStatusImage.setImageResource(R.drawable.lottery_no);
            else if(3 == goods.luckyStatus) holder.mStatusImage.setImageResource(R.drawable.lottery_yes);
        }
        holder.mTvOrderHistoryItemCode.setText("参与: "+goodsItem.goodsCount + "人次");
        // createTime must be non-null; it is printed as yyyy-MM-dd HH:mm.
        holder.mTvOrderHistoryItemTime.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", goodsItem.createTime.getTime()));
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return this.newViewHolder(view);
    }

    class ViewHolder extends ItemViewHolder {
        @Bind(R.id.tv_order_history_item_product)
        TextView mTvOrderHistoryItemProduct;
        @Bind(R.id.tv_order_history_item_code)
        TextView mTvOrderHistoryItemCode;
        @Bind(R.id.tv_order_history_item_time)
        TextView mTvOrderHistoryItemTime;
        @Bind(R.id.order_goods_status)
        ImageView mStatusImage;
        @Bind(R.id.order_goods_image)
        SimpleDraweeView mOrderIamge;

        ViewHolder(View view) {
            super(view);

            // Binding runs after the base constructor, so the fields are filled before bindOrder
            // can use this holder.
            ButterKnife.bind(this, view);
        }
    }
}
