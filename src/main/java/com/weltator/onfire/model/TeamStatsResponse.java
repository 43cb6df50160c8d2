/*
 * Gson maps data into TeamStats: a lineup reference, a float maxOnFire, keyed maps of late and
 * season PlayerStats and of string lookups, and a Player list.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TeamStatsResponse extends BaseResponse2 {

    @SerializedName("data")
    public TeamStats data;

    /**
     * The stats maps hold PlayerStats per string key. teamIds, matchInfo and teams map strings
     * to strings.
     */
    public static class TeamStats {
        /**
         * LineupRef holds playerIds as a single string rather than a list.
         */
        @SerializedName("lineup")
        public LineupRef lineup;

        @SerializedName("maxOnFire")
        public float maxOnFire;

        @SerializedName("lateStatsMap")
        public Map<String, PlayerStats> lateStats;

        /**
         * The JSON keys teamMap, matchMap and rosterMap land in teamIds, matchInfo and teams, so
         * search by the JSON name when tracing a value.
         */
        @SerializedName("teamMap")
        public Map<String, String> teamIds;

        @SerializedName("matchMap")
        public Map<String, String> matchInfo;

        @SerializedName("seasonStatsMap")
        public Map<String, PlayerStats> seasonStats;

        @SerializedName("rosterMap")
        public Map<String, String> teams;

        @SerializedName("players")
        public List<Player> players;
    }

    public class LineupRef {
        @SerializedName("playerids")
        public String playerIds;
    }
}
