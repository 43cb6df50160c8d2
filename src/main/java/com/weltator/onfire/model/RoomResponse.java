package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.List;

public class RoomResponse extends BaseResponse2 {

    /**
     * The room payload sits under "data", and the nested classes below mirror its shape.
     */
    @c_2(a = "data")
    public MatchInfo room;

    public class MatchInfo {
        @c_2(a = "matchList")
        public List<MatchDetailResponse.MatchSummary> matchList;

        @c_2(a = "pool")
        public String pool;

        @c_2(a = "roomInfo")
        public RoomInfo roomInfo;

        @c_2(a = "lineupList")
        public List<Lineup> lineupList;

        @c_2(a = "userLineup")
        public Lineup userLineup;

        @c_2(a = "matchStatus")
        public String matchStatus;

        /**
         * The JSON key is all lower case, so it differs from the field name in case only.
         */
        @c_2(a = "articleid")
        public String articleId;

        @c_2(a = "award")
        public String award;

        @c_2(a = "owner")
        public String owner;

        /**
         * This is a primitive, so it starts false and can never hold null.
         */
        @c_2(a = "isIn")
        public boolean isIn;

        @c_2(a = "calTypeLineup")
        public Lineup calTypeLineup;

        @c_2(a = "winTitle")
        public String winTitle;

        @c_2(a = "winIcon")
        public String winIcon;

        @c_2(a = "winPercent")
        public String winPercent;

        @c_2(a = "calTypeIcons")
        public List<String> calTypeIcons;

        @c_2(a = "calTypeWins")
        public List<String> calTypeWins;

    }

    public class RoomInfo {
        /**
         * The only numeric room field here; the other values, player_count included, arrive as
         * text.
         */
        @c_2(a = "cal_type")
        public int calType;

        @c_2(a = "intro")
        public String intro;

        @c_2(a = "expire_date")
        public String expireDate;

        @c_2(a = "thumb")
        public String thumb;

        @c_2(a = "player_count")
        public String playerCount;

        @c_2(a = "ownerid")
        public String ownerId;

        @c_2(a = "currency_type")
        public String currencyType;
    }

    public class Lineup {

        @c_2(a = "index")
        public String index;

        @c_2(a = "players")
        public List<Player> players;

        /**
         * Here "onfire" is a float, while Player below maps the same key to a String.
         */
        @c_2(a = "onfire")
        public float onfire;

        @c_2(a = "userInfo")
        public FeedResponse2.UserRef userInfo;
    }

    public class Player {
        @c_2(a = "id")
        public String id;

        @c_2(a = "color")
        public String color;

        @c_2(a = "lastName")
        public String lastName;

        @c_2(a = "onfire")
        public String onfire;
    }
}
