/*
 * Gson target for game records plus an offset string. Each GameRecord carries an id, a win flag
 * kept as a string, a numeric ctime, and a nested GameInfo with a title, a status and a thumbnail.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameListResponse extends BaseResponse2 {

    /**
     * Starts as an empty list, so a missing "data" key yields no records rather than null.
     */
    @SerializedName("data")
    public List<GameRecord> data = new ArrayList<>();

    @SerializedName("offset")
    public String offset;

    public static class GameRecord {
        @SerializedName("gameId")
        public String gameId;

        @SerializedName("isWin")
        public String isWin;

        /**
         * ctime is a primitive long, so a missing value reads as 0.
         */
        @SerializedName("ctime")
        public long ctime;

        @SerializedName("game")
        public GameInfo game;
    }

    public static class GameInfo {
        @SerializedName("title")
        public String title;

        @SerializedName("status")
        public String status;

        @SerializedName("thumb")
        public String thumb;
    }
}
