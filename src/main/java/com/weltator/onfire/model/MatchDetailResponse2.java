/*
 * Gson model of match detail: string-keyed maps of rosters, scores, team pairings and player
 * statistics, a player list, a maxOnFire value and a teamMap.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class MatchDetailResponse2 {

    @SerializedName("data")
    public MatchDetail data;

    public static class MatchDetail {

        @SerializedName("rosterMap")
        public Map<String, String> teamNames;
        @SerializedName("scoreMap")
        public Map<String, String> teamScores;
        @SerializedName("homeMatchMap")
        public Map<String, String> awayTeamByHome;
        @SerializedName("awayMatchMap")
        public Map<String, String> homeTeamByAway;
        @SerializedName("lateStatsMap")
        public Map<String, PlayerStats> averageStats;
        @SerializedName("seasonStatsMap")
        public Map<String, PlayerStats> currentStats;
        @SerializedName("boxscoreMap")
        public Map<String, PlayerStats2> stats2ById;
        @SerializedName("players")
        public List<Player> players;
        /**
         * Stays 0 when the key is absent.
         */
        @SerializedName("maxOnFire")
        public float maxOnFire;
        @SerializedName("teamMap")
        public Map<String, String> playerTeams;
    }
}
