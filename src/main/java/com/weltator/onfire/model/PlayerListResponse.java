/*
 * Gson target whose "data" object holds a list of players, each with id, position, last name and
 * injury strings.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerListResponse extends BaseResponse2 {

    @SerializedName("data")
    public PlayerListData data;

    public static class PlayerListData {

        @SerializedName("player")
        public List<Player> players;

    }

    public static class Player {

        @SerializedName("id")
        public String id;

        @SerializedName("position")
        public String position;

        @SerializedName("lastName")
        public String lastName;

        @SerializedName("injury")
        public String injury;

        public boolean selected;

    }

}
