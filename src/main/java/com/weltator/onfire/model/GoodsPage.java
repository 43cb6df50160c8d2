/*
 * Gson target for a paged goods list. Each GoodsItem carries a count and an id as strings, a
 * nested Goods with name, type, thumb and lucky_status, and a creation time.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GoodsPage extends BaseResponse2 {

    @SerializedName("data")
    public List<GoodsItem> items;

    @SerializedName("next_offset")
    public String nextOffset;

    public static class GoodsItem {

        @SerializedName("goods_count")
        public String goodsCount;

        @SerializedName("goods_id")
        public String goodsId;

        @SerializedName("goods")
        public Goods goods;

        /**
         * ctime is read straight into a Date, so its JSON form must be one that Gson's Date
         * adapter accepts, or parsing fails.
         */
        @SerializedName("ctime")
        public Date createTime;

        public static class Goods {
            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public int type;
            @SerializedName("thumb")
            public String thumb;
            @SerializedName("lucky_status")
            public int luckyStatus;
        }

    }
}
