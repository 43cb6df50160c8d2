package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class DiamondGoodsResponse extends BaseResponse2 {
    @c_2(a = "diamond")
    public int diamond;

    @c_2(a = "data")
    public List<Goods> data = new ArrayList<>();

    public class GoodsInfo {
        @c_2(a = "thumb")
        public String thumb;
    }

    public class Goods {
        @c_2(a = "id")
        public String id;

        @c_2(a = "diamond_price")
        public String diamondPrice;

        @c_2(a = "goodsInfo")
        public GoodsInfo goodsInfo;

        /**
         * Has no JSON key, so it starts false on every parsed item.
         */
        public boolean selected;
    }
}
