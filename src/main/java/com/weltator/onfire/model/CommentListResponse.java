package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of comment items. nextOffset is kept as a String, and items starts as an empty list rather
 * than null.
 */
public class CommentListResponse extends BaseResponse2 {

    @c_2(a = "next_offset")
    public String nextOffset;

    @c_2(a = "data")
    public List<CommentItem> items = new ArrayList<>();

    /**
     * One entry in the list. It has article, post and match slots side by side, and any of them
     * may be null in a given item.
     */
    public static class CommentItem {
        @c_2(a = "type")
        public String type;

        @c_2(a = "userid")
        public String userId;

        /**
         * itemId ("id") and commentId ("cid") are separate fields; keep them distinct when
         * mapping.
         */
        @c_2(a = "id")
        public String itemId;

        @c_2(a = "cid")
        public String commentId;

        @c_2(a = "articleid")
        public String articleId;

        @c_2(a = "userInfo")
        public CommentUser user;

        @c_2(a = "parent")
        public ParentComment parent;

        @c_2(a = "content")
        public String content;

        @c_2(a = "ctime")
        public String createTime;

        @c_2(a = "articleInfo")
        public ArticleInfo article;

        @c_2(a = "postInfo")
        public PostInfo post;

        @c_2(a = "match")
        public MatchInfo match;
    }

    /**
     * Team reference used for the home and away slots of MatchInfo.
     */
    public static class TeamInfo {

        @c_2(a = "id")
        public String teamId;

        @c_2(a = "name")
        public String teamName;
    }

    public static class LiveSource {

        @c_2(a = "liveName")
        public String liveName;

        @c_2(a = "liveUrl")
        public String liveUrl;
    }

    /**
     * Scores, status and period are all Strings, so parse them before any arithmetic. liveSources
     * may be null as well as empty.
     */
    public static class MatchInfo {
        @c_2(a = "homeId")
        public String homeId;

        @c_2(a = "awayId")
        public String awayId;

        @c_2(a = "id")
        public String matchId;

        @c_2(a = "seasonType")
        public String seasonType;

        @c_2(a = "status")
        public String status;

        @c_2(a = "period")
        public String period;

        @c_2(a = "homeScore")
        public String homeScore;

        @c_2(a = "awayScore")
        public String awayScore;

        @c_2(a = "homeTeam")
        public TeamInfo homeTeam;

        @c_2(a = "awayTeam")
        public TeamInfo awayTeam;

        @c_2(a = "liveSource")
        public List<LiveSource> liveSources;
    }

    public static class PostInfo {
        @c_2(a = "id")
        public String postId;

        @c_2(a = "title")
        public String title;
    }

    /**
     * Reply target shown with a comment. It reuses CommentUser for its author.
     */
    public static class ParentComment {

        @c_2(a = "content")
        public String content;

        @c_2(a = "userInfo")
        public CommentUser user;
    }

    public static class ArticleInfo {
        @c_2(a = "articleid")
        public String articleId;

        @c_2(a = "title")
        public String title;

        @c_2(a = "type")
        public String type;
    }

    public static class CommentUser {
        @c_2(a = "headimgurl")
        public String avatarUrl;

        @c_2(a = "screen_name")
        public String screenName;

        @c_2(a = "sex")
        public String gender;
    }
}
