package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TeamStatsResponse extends BaseResponse2 {

    @SerializedName("data")
    public TeamStats data;

    /**
     * The stats maps hold PlayerStats per string key. teamMap, matchMap and rosterMap map strings
     * to strings.
     */
    public static class TeamStats {
        @SerializedName("lineup")
        public LineupRef lineup;

        /**
         * maxOnFire is 0 when the key is absent.
         */
        @SerializedName("maxOnFire")
        public float maxOnFire;

        @SerializedName("lateStatsMap")
        public Map<String, PlayerStats> lateStatsMap;

        @SerializedName("teamMap")
        public Map<String, String> teamMap;

        @SerializedName("matchMap")
        public Map<String, String> matchMap;

        @SerializedName("seasonStatsMap")
        public Map<String, PlayerStats> seasonStatsMap;

        @SerializedName("rosterMap")
        public Map<String, String> rosterMap;

        @SerializedName("players")
        public List<Player> players;
    }

    public class LineupRef {
        /**
         * playerIds is a single string, not a list.
         */
        @SerializedName("playerids")
        public String playerIds;
    }
}
