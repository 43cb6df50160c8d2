/*
 * Gson target holding an integer diamond value and a list of goods. Each goods entry has an id, a
 * diamond price kept as a string, and a thumbnail nested inside goodsInfo.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiamondGoodsResponse extends BaseResponse2 {
    @SerializedName("diamond")
    public int diamond;

    @SerializedName("data")
    public List<Goods> data = new ArrayList<>();

    public class GoodsInfo {
        @SerializedName("thumb")
        public String thumb;
    }

    public class Goods {
        @SerializedName("id")
        public String id;

        @SerializedName("diamond_price")
        public String diamondPrice;

        @SerializedName("goodsInfo")
        public GoodsInfo goodsInfo;

        public boolean selected;
    }
}
