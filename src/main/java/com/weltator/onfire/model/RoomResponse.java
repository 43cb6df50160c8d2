/*
 * Maps a room payload under "data" into MatchInfo, which groups match summaries, RoomInfo
 * settings, several lineups and result fields. Several Java names differ from their JSON keys, so
 * use the @SerializedName value when matching against server data. Inside this class, Player
 * refers to the nested RoomResponse.Player, so Lineup.players holds id, color, name and onfire
 * strings.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomResponse extends BaseResponse2 {

    @SerializedName("data")
    public MatchInfo room;

    public class MatchInfo {
        @SerializedName("matchList")
        public List<MatchDetailResponse.MatchSummary> matches;

        @SerializedName("pool")
        public String pool;

        @SerializedName("roomInfo")
        public RoomInfo roomInfo;

        /**
         * The lineupList key maps to rankList, userLineup to myLineup and calTypeLineup to
         * rivalLineup. All three share the Lineup shape.
         */
        @SerializedName("lineupList")
        public List<Lineup> rankList;

        @SerializedName("userLineup")
        public Lineup myLineup;

        @SerializedName("matchStatus")
        public String matchStatus;

        @SerializedName("articleid")
        public String articleId;

        /**
         * The award key maps to reward and owner maps to ownerName, both kept as strings.
         */
        @SerializedName("award")
        public String reward;

        @SerializedName("owner")
        public String ownerName;

        @SerializedName("isIn")
        public boolean isIn;

        @SerializedName("calTypeLineup")
        public Lineup rivalLineup;

        /**
         * winTitle, winIcon and winPercent map to recordTitle, recordImage and recordPercent.
         * winPercent is kept as a string.
         */
        @SerializedName("winTitle")
        public String recordTitle;

        @SerializedName("winIcon")
        public String recordImage;

        @SerializedName("winPercent")
        public String recordPercent;

        @SerializedName("calTypeIcons")
        public List<String> resultImages;

        @SerializedName("calTypeWins")
        public List<String> resultTexts;

    }

    public class RoomInfo {
        @SerializedName("cal_type")
        public int calType;

        @SerializedName("intro")
        public String intro;

        @SerializedName("expire_date")
        public String expireDate;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("player_count")
        public String playerCount;

        @SerializedName("ownerid")
        public String ownerId;

        @SerializedName("currency_type")
        public String currencyType;
    }

    public class Lineup {

        /**
         * The "index" key lands in rank as a string. onfire maps to a float score here, but to a
         * string in the nested Player.
         */
        @SerializedName("index")
        public String rank;

        @SerializedName("players")
        public List<Player> players;

        @SerializedName("onfire")
        public float score;

        @SerializedName("userInfo")
        public FeedResponse2.UserRef user;
    }

    /**
     * Shadows com.weltator.onfire.model.Player for every reference inside RoomResponse.
     */
    public class Player {
        @SerializedName("id")
        public String id;

        @SerializedName("color")
        public String color;

        @SerializedName("lastName")
        public String name;

        @SerializedName("onfire")
        public String onfire;
    }
}
