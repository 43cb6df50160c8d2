/*
 * Holds a team status under data: the user's team as TeamInfo, plus round name and id pairs for
 * the current, last and next rounds. JoinedBattleResponse.BattleItem uses the same TeamInfo shape.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class TeamResponse extends BaseResponse2 {

    @SerializedName("data")
    public TeamStatus data;

    public static class TeamStatus {

        @SerializedName("userTeam")
        public TeamInfo userTeam;

        /**
         * Each round comes as two strings: a round value and an id.
         */
        @SerializedName("currentRound")
        public String currentRound;

        @SerializedName("currentId")
        public String currentId;

        @SerializedName("lastRound")
        public String lastRound;

        @SerializedName("lastId")
        public String lastId;

        @SerializedName("nextRound")
        public String nextRound;

        @SerializedName("nextId")
        public String nextId;
    }

    /**
     * count and max_count are strings, so they must be parsed before comparing one with the other.
     */
    public static class TeamInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("channel")
        public String channel;

        @SerializedName("name")
        public String name;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("count")
        public String count;

        @SerializedName("max_count")
        public String maxCount;

        @SerializedName("intro")
        public String intro;

        @SerializedName("rule")
        public String rule;
    }
}
