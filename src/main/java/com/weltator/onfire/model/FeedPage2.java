/*
 * Describes a paged feed returned as JSON: next_offset plus a "data" list of FeedItem entries.
 * Each FeedItem has a type string and optional nested objects for a comment, a post, a match and
 * an article. Gson leaves any of these that are absent from the JSON as null, so readers must
 * check them. MatchInfo nests two TeamInfo objects and a list of LiveSource entries. None of these
 * classes is Parcelable, so they are only filled through Gson.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedPage2 extends BaseResponse2 {

    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("data")
    public List<FeedItem> items = new ArrayList<>();

    public static class FeedItem {

        @SerializedName("userInfo")
        public FeedUser userInfo;

        /**
         * type is a raw string. Nothing in this class ties a type value to which of the nested
         * objects below is present.
         */
        @SerializedName("type")
        public String type;

        @SerializedName("ctime")
        public String createTime;

        @SerializedName("comment")
        public CommentInfo comment;

        @SerializedName("postInfo")
        public PostInfo postInfo;

        @SerializedName("match")
        public MatchInfo match;

        @SerializedName("articleInfo")
        public ArticleInfo articleInfo;

        /**
         * count and concurrency are kept as strings, the same pair that
         * ConcurrencyPage.ConcurrencyItem carries.
         */
        @SerializedName("count")
        public String count;

        @SerializedName("concurrency")
        public String concurrency;

    }

    public static class FeedUser {

        @SerializedName("userid")
        public String userId;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("headimgurl")
        public String headImageUrl;

        @SerializedName("sex")
        public String sex;

    }

    public static class CommentInfo {

        @SerializedName("content")
        public String content;

    }

    public static class PostInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

    }

    public static class MatchInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("status")
        public String status;

        @SerializedName("period")
        public String period;

        @SerializedName("homeId")
        public String homeId;

        @SerializedName("awayId")
        public String awayId;

        @SerializedName("homeTeam")
        public TeamInfo homeTeam;

        @SerializedName("awayTeam")
        public TeamInfo awayTeam;

        @SerializedName("homeScore")
        public String homeScore;

        @SerializedName("awayScore")
        public String awayScore;

        @SerializedName("seasonType")
        public String seasonType;

        /**
         * hotIndex is the only int in MatchInfo, since scores and status are strings, so it reads
         * as 0 when the JSON lacks it.
         */
        @SerializedName("hotIndex")
        public int hotIndex;

        /**
         * Maps the JSON key "liveSource" to a list, which stays null when the key is missing.
         */
        @SerializedName("liveSource")
        public List<LiveSource> liveSources;
    }

    public static class LiveSource {

        @SerializedName("liveName")
        public String liveName;

        @SerializedName("liveUrl")
        public String liveUrl;

    }

    public static class TeamInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

    }

    public static class ArticleInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        @SerializedName("articleid")
        public String articleId;

        @SerializedName("type")
        public String type;

    }

}
