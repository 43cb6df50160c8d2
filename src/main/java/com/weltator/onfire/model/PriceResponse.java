/*
 * Gson target for one price record: a quantity, prices in score, rmb and diamond units, and a type
 * code. All are ints that read as 0 when missing.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class PriceResponse extends BaseResponse2 {
    @SerializedName("data")
    public Price data;

    public class Price {
        @SerializedName("quantity")
        public int quantity;

        @SerializedName("score_price")
        public int scorePrice;

        @SerializedName("rmb_price")
        public int rmbPrice;

        @SerializedName("diamond_price")
        public int diamondPrice;

        @SerializedName("type")
        public int type;
    }
}
