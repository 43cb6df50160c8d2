/*
 * Holds a hasJoined flag, a date string, a nextOffset value and a list of BattleItem. Each item's
 * team is described with TeamResponse.TeamInfo, so both responses parse the same team JSON shape.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JoinedBattleResponse extends BaseResponse2 {

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("hasJoined")
    public boolean hasJoined;

    @SerializedName("dateStr")
    public String dateStr;

    @SerializedName("nextOffset")
    public String nextOffset;

    @SerializedName("data")
    public List<BattleItem> data = new ArrayList<>();

    /**
     * score, count and max_count are strings here, so callers must parse them before comparing or
     * adding them.
     */
    public class BattleItem {

        @SerializedName("id")
        public String id;

        @SerializedName("battleid")
        public String battleId;

        @SerializedName("score")
        public String score;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("name")
        public String name;

        @SerializedName("intro")
        public String intro;

        @SerializedName("count")
        public String count;

        @SerializedName("channel")
        public String channel;

        @SerializedName("max_count")
        public String maxCount;

        @SerializedName("teamInfo")
        public TeamResponse.TeamInfo teamInfo;
    }
}
