/*
 * Gson maps data into RoomListData, which groups private and public Room lists, a deepRoom team, a
 * notice, a starWar matchup, battles and two boolean flags. Room is also used by
 * MessageListResponse for a message's room.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListResponse extends BaseResponse2 {

    public class RoomListData {

        @SerializedName("privateRooms")
        public List<Room> privateRooms;
        @SerializedName("publicRooms")
        public List<Room> publicRooms;
        @SerializedName("deepRoom")
        public TeamResponse.TeamInfo deepRoom;
        /**
         * hasNewMessage and withCBA are primitives and default to false when their keys are
         * missing.
         */
        @SerializedName("hasNewMessage")
        public boolean hasNewMessage;
        @SerializedName("notice")
        public NoticeInfo notice;
        @SerializedName("starWar")
        public MatchupInfo starWar;
        @SerializedName("battles")
        public List<BattleItem> battles;
        @SerializedName("withCBA")
        public boolean withCBA;
    }

    @SerializedName("data")
    public RoomListData data;

    /**
     * Declares no fields, so Gson drops whatever the notice object contains. The notice field is
     * null when the key is absent or null, and an empty object otherwise.
     */
    public class NoticeInfo{
    }

    public class Room {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("intro")
        public String intro;

        /**
         * Colors are kept as raw strings; parse them where they are drawn.
         */
        @SerializedName("bgColor")
        public String bgColor;

        @SerializedName("borderColor")
        public String borderColor;
    }


    public class MatchupInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("left_playerid")
        public String leftPlayerId;
        @SerializedName("right_playerid")
        public String rightPlayerId;

        @SerializedName("left_name")
        public String leftName;
        @SerializedName("right_name")
        public String rightName;


    }


    public class BattleItem {
        @SerializedName("name")
        public String name;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("currency_type")
        public String currencyType;

    }
}
