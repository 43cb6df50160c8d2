package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class GameListResponse extends BaseResponse2 {

    /**
     * Starts empty, so a new instance has a list even before parsing.
     */
    @c_2(a = "data")
    public List<GameRecord> data = new ArrayList<>();

    @c_2(a = "offset")
    public String offset;

    public static class GameRecord {
        @c_2(a = "gameId")
        public String gameId;

        /**
         * isWin stays a string, so compare it as text.
         */
        @c_2(a = "isWin")
        public String isWin;

        @c_2(a = "ctime")
        public long ctime;

        @c_2(a = "game")
        public GameInfo game;
    }

    public static class GameInfo {
        @c_2(a = "title")
        public String title;

        @c_2(a = "status")
        public String status;

        @c_2(a = "thumb")
        public String thumb;
    }
}
