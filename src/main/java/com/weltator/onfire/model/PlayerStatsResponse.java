/*
 * Gson maps data into LineupResult: an isIn flag, a single userLineup and a lineupList. Every
 * LineupEntry holds PlayerBrief players, a FeedResponse2.UserRef and an onfire value kept as a
 * string.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerStatsResponse extends BaseResponse2 {

    public static class PlayerBrief {
        @SerializedName("id")
        public String id;

        @SerializedName("lastName")
        public String lastName;

        @SerializedName("onfire")
        public String onfire;
    }

    public class LineupEntry {
        @SerializedName("players")
        public List<PlayerBrief> players;

        @SerializedName("userInfo")
        public FeedResponse2.UserRef userInfo;

        @SerializedName("onfire")
        public String onfire;
    }

    public class LineupResult {
        /**
         * Primitive, so it is false when the key is missing.
         */
        @SerializedName("isIn")
        public boolean isIn;
        @SerializedName("userLineup")
        public LineupEntry userLineup;

        @SerializedName("lineupList")
        public List<LineupEntry> lineupList;

    }

    @SerializedName("data")
    public LineupResult data;
}
