/*
 * Gson target for two lineups, myLineup and vsLineup, each a list of players that pairs a name
 * record with a block of per-player stats. All stats are ints, so a stat missing from the JSON
 * reads as 0 rather than null. None of these classes is Parcelable.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerStatsResponse2 extends BaseResponse2 {

    @SerializedName("data")
    public LineupData data;

    public static class LineupData {

        @SerializedName("myLineup")
        public List<LineupPlayer> myLineup;

        @SerializedName("vsLineup")
        public List<LineupPlayer> vsLineup;

    }

    /**
     * This class is separate from the MatchDetailResponse.LineupPlayer that LineupParcel uses; it
     * is a plain Gson holder with player and statsData objects.
     */
    public static class LineupPlayer {

        @SerializedName("player")
        public PlayerName player;

        @SerializedName("statsData")
        public PlayerStats statsData;

    }

    public static class PlayerName {

        @SerializedName("id")
        public String id;

        @SerializedName("lastName")
        public String lastName;

    }

    public static class PlayerStats {

        @SerializedName("points")
        public int points;

        @SerializedName("fgm")
        public int fgm;

        @SerializedName("fga")
        public int fga;

        @SerializedName("tpm")
        public int tpm;

        @SerializedName("ftm")
        public int ftm;

        @SerializedName("fta")
        public int fta;

        @SerializedName("rebs")
        public int rebs;

        @SerializedName("offRebs")
        public int offRebs;

        @SerializedName("assists")
        public int assists;

        @SerializedName("steals")
        public int steals;

        @SerializedName("blocks")
        public int blocks;

        @SerializedName("turnovers")
        public int turnovers;

    }

}
