/*
 * Gson model of a list of match records, plus next_offset. Each record has a Date creation time,
 * player ids, award info, a score and a nested room name.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchHistoryResponse extends BaseResponse2 {
    /**
     * RoomInfo and MatchRecord are inner classes, not static, so constructing one with new needs
     * an enclosing MatchHistoryResponse instance.
     */
    public class RoomInfo {
        @SerializedName("name")
        public String name;
    }

    public class MatchRecord {
        /**
         * Gson builds this field through its Date type adapter instead of storing the raw ctime
         * string.
         */
        @SerializedName("ctime")
        public Date createTime;
        @SerializedName("playerids")
        public String playerIds;
        @SerializedName("award_info")
        public String awardInfo;
        @SerializedName("of_score")
        public String ofScore;

        @SerializedName("room")
        public RoomInfo room;
    }

    @SerializedName("data")
    public List<MatchRecord> records = new ArrayList<MatchRecord>();
    @SerializedName("next_offset")
    public String nextOffset;
}
