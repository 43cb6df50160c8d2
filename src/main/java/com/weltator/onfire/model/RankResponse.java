/*
 * Holds one page of ranking entries plus next_offset. Each entry has an order string, a diamond
 * string and a RankUserProfile with avatar URL, screen name and sex; data starts as an empty list.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RankResponse extends BaseResponse2 {

    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("data")
    public List<RankItem> data = new ArrayList<>();

    /**
     * order and diamond are strings, so sorting or summing them needs parsing first.
     */
    public class RankItem {

        @SerializedName("order")
        public String order;

        @SerializedName("userInfo")
        public RankUserProfile userInfo;

        @SerializedName("diamond")
        public String diamond;
    }

    public class RankUserProfile {

        @SerializedName("headimgurl")
        public String headImageUrl;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("sex")
        public String sex;
    }
}
