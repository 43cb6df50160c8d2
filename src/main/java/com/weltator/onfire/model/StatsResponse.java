package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.List;

public class StatsResponse extends BaseResponse2 {
    /**
     * The counting stats are Strings. Only onfireIndex (float) and matchStartTime (long) are
     * numeric.
     */
    public class BoxScore {
        @c_2(a = "points")
        public String points;
        @c_2(a = "rebs")
        public String rebounds;
        @c_2(a = "assists")
        public String assists;
        @c_2(a = "steals")
        public String steals;
        @c_2(a = "blocks")
        public String blocks;
        @c_2(a = "turnovers")
        public String turnovers;
        /**
         * Has the same "onfire" name as SeasonStats.onfire, but it is a float here and a String
         * there.
         */
        @c_2(a = "onfire")
        public float onfireIndex;
        @c_2(a = "vsTeamName")
        public String vsTeamName;
        @c_2(a = "matchStartTime")
        public long matchStartTime;
    }

    public class SeasonStats {
        @c_2(a = "data_pts")
        public String pts;
        @c_2(a = "data_reb")
        public String reb;
        @c_2(a = "data_ast")
        public String ast;
        @c_2(a = "data_stl")
        public String stl;
        @c_2(a = "data_blk")
        public String blk;
        @c_2(a = "data_tov")
        public String tov;
        @c_2(a = "onfire")
        public String onfire;
    }

    public class NewsItem {
        @c_2(a = "ctime")
        public String createTime;
        @c_2(a = "title")
        public String title;
        @c_2(a = "content")
        public String content;
    }

    /**
     * None of these lists is initialised, so any of them may be null. vsBoxscoreList reuses the
     * BoxScore type.
     */
    public class StatsData {
        @c_2(a = "boxscoreList")
        public List<BoxScore> boxscoreList;
        @c_2(a = "seasonStats")
        public List<SeasonStats> seasonStats;
        @c_2(a = "newsList")
        public List<NewsItem> newsList;
        @c_2(a = "vsBoxscoreList")
        public List<BoxScore> vsBoxscoreList;
    }

    @c_2(a = "data")
    public StatsData data;
}
