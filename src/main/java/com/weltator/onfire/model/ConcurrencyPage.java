/*
 * Gson target for a paged list whose "data" entries each pair a user reference from FeedResponse2
 * with count and concurrency strings; next_offset is kept as a string.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConcurrencyPage extends BaseResponse2 {

    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("data")
    public List<ConcurrencyItem> items = new ArrayList<>();

    public static class ConcurrencyItem {

        @SerializedName("userInfo")
        public FeedResponse2.UserRef userInfo;

        @SerializedName("count")
        public String count;
        @SerializedName("concurrency")
        public String concurrency;

    }

}
