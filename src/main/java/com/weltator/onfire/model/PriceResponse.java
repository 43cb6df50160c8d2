package com.weltator.onfire.model;

import com.b.a.a.c_2;

public class PriceResponse extends BaseResponse2 {
    @c_2(a = "data")
    public Price data;

    /**
     * All prices are ints here, whereas DiamondGoodsResponse keeps diamond_price as a string.
     */
    public class Price {
        @c_2(a = "quantity")
        public int quantity;

        @c_2(a = "score_price")
        public int scorePrice;

        @c_2(a = "rmb_price")
        public int rmbPrice;

        @c_2(a = "diamond_price")
        public int diamondPrice;

        @c_2(a = "type")
        public int type;
    }
}
