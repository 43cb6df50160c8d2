/*
 * Gson model of player statistics: a StatsData payload holding two box-score lists, season stats
 * and news items. boxscoreList and vsBoxscoreList share the BoxScore type, so a field added to it
 * appears in both.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatsResponse extends BaseResponse2 {
    public class BoxScore {
        @SerializedName("points")
        public String points;
        @SerializedName("rebs")
        public String rebounds;
        @SerializedName("assists")
        public String assists;
        @SerializedName("steals")
        public String steals;
        @SerializedName("blocks")
        public String blocks;
        @SerializedName("turnovers")
        public String turnovers;
        /**
         * onfire is read as a float here, while SeasonStats maps the same key to a String.
         */
        @SerializedName("onfire")
        public float onfireIndex;
        @SerializedName("vsTeamName")
        public String vsTeamName;
        /**
         * matchStartTime and NewsItem.ctime are longs, whereas the counting stats are strings left
         * unparsed.
         */
        @SerializedName("matchStartTime")
        public long matchStartTime;
    }

    public class SeasonStats {
        @SerializedName("data_pts")
        public String pts;
        @SerializedName("data_reb")
        public String reb;
        @SerializedName("data_ast")
        public String ast;
        @SerializedName("data_stl")
        public String stl;
        @SerializedName("data_blk")
        public String blk;
        @SerializedName("data_tov")
        public String tov;
        @SerializedName("onfire")
        public String onfire;
    }

    public class NewsItem {
        @SerializedName("ctime")
        public long createTime;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
    }

    public class StatsData {
        /**
         * None of the four lists has an initializer, so each is null when the JSON omits it.
         */
        @SerializedName("boxscoreList")
        public List<BoxScore> boxscoreList;
        @SerializedName("seasonStats")
        public List<SeasonStats> seasonStats;
        @SerializedName("newsList")
        public List<NewsItem> newsList;
        @SerializedName("vsBoxscoreList")
        public List<BoxScore> vsBoxscoreList;
    }

    @SerializedName("data")
    public StatsData data;
}
