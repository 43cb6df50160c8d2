/*
 * Goods entry with a title, subtitle and id, mapped by Gson through the no-argument constructor or
 * built directly with all three values.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class GoodsItem {
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("goodsid")
    public String goodsId;

    public GoodsItem(){}

    public GoodsItem(String title, String subtitle, String goodsId) {
        this.title = title;
        this.subtitle = subtitle;
        this.goodsId = goodsId;
    }
}
