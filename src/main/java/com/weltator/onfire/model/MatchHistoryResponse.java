package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchHistoryResponse extends BaseResponse2 {
    /**
     * Inner, non-static classes, so each instance holds a reference to an enclosing
     * MatchHistoryResponse.
     */
    public class RoomInfo {
        @c_2(a = "name")
        public String name;
    }

    public class MatchRecord {
        /**
         * A Date here, unlike the String ctime fields in the other responses.
         */
        @c_2(a = "ctime")
        public Date createTime;
        @c_2(a = "playerids")
        public String playerIds;
        @c_2(a = "award_info")
        public String awardInfo;
        @c_2(a = "of_score")
        public String ofScore;

        @c_2(a = "room")
        public RoomInfo room;
    }

    @c_2(a = "data")
    public List<MatchRecord> records = new ArrayList<MatchRecord>();
    @c_2(a = "next_offset")
    public String nextOffset;
}
