/*
 * Maps a paged JSON list of mixed items that can each carry a comment, its author, a parent
 * comment, and a link to an article, a post or a match with its teams, scores and live sources.
 * nextOffset holds the cursor for the next page and items starts empty. None of these classes is
 * Parcelable; they are read from JSON only.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentListResponse extends BaseResponse2 {

    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("data")
    public List<CommentItem> items = new ArrayList<>();

    /**
     * Each field is filled only when its key appears in the JSON entry; keys that are absent leave
     * the field null.
     */
    public static class CommentItem {
        @SerializedName("type")
        public String type;

        @SerializedName("userid")
        public String userId;

        @SerializedName("id")
        public String itemId;

        @SerializedName("cid")
        public String commentId;

        @SerializedName("articleid")
        public String articleId;

        @SerializedName("userInfo")
        public CommentUser user;

        /**
         * A reduced parent comment holding only content and author, not a full comment.
         */
        @SerializedName("parent")
        public ParentComment parent;

        @SerializedName("content")
        public String content;

        @SerializedName("ctime")
        public String createTime;

        @SerializedName("articleInfo")
        public ArticleInfo article;

        @SerializedName("postInfo")
        public PostInfo post;

        @SerializedName("match")
        public MatchInfo match;
    }

    public static class TeamInfo {

        @SerializedName("id")
        public String teamId;

        @SerializedName("name")
        public String teamName;
    }

    public static class LiveSource {

        @SerializedName("liveName")
        public String liveName;

        @SerializedName("liveUrl")
        public String liveUrl;
    }

    /**
     * Scores, status and period arrive as strings, so callers must parse them before doing
     * arithmetic.
     */
    public static class MatchInfo {
        @SerializedName("homeId")
        public String homeId;

        @SerializedName("awayId")
        public String awayId;

        @SerializedName("id")
        public String matchId;

        @SerializedName("seasonType")
        public String seasonType;

        @SerializedName("status")
        public String status;

        @SerializedName("period")
        public String period;

        @SerializedName("homeScore")
        public String homeScore;

        @SerializedName("awayScore")
        public String awayScore;

        @SerializedName("homeTeam")
        public TeamInfo homeTeam;

        @SerializedName("awayTeam")
        public TeamInfo awayTeam;

        /**
         * May be null when the JSON has no liveSource key, since unlike items it has no default
         * list.
         */
        @SerializedName("liveSource")
        public List<LiveSource> liveSources;
    }

    public static class PostInfo {
        @SerializedName("id")
        public String postId;

        @SerializedName("title")
        public String title;
    }

    public static class ParentComment {

        @SerializedName("content")
        public String content;

        @SerializedName("userInfo")
        public CommentUser user;
    }

    public static class ArticleInfo {
        @SerializedName("articleid")
        public String articleId;

        @SerializedName("title")
        public String title;

        @SerializedName("type")
        public String type;
    }

    /**
     * Author summary shared by items and parent comments: avatar URL, screen name and the sex
     * value as a string.
     */
    public static class CommentUser {
        @SerializedName("headimgurl")
        public String avatarUrl;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("sex")
        public String gender;
    }
}
