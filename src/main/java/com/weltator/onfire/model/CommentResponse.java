/*
 * Holds one page of comments: a total, a next_offset value, the main data list and a separate hot
 * list. Both lists start empty, so a missing key gives an empty list, not null. Each Comment
 * carries its author as a CommentUser, an optional CommentImage and a ParentComment with another
 * comment's text and author. Counts, times, floor and state stay as the strings the server sends.
 * CommentSort lists three sort choices.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentResponse extends BaseResponse2 {

    @SerializedName("total")
    public int total;

    /**
     * Kept as the raw string from the response. No parsing happens here.
     */
    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("data")
    public List<Comment> data = new ArrayList<>();

    /**
     * A second list, separate from data, so the same comment can appear in both.
     */
    @SerializedName("hot")
    public List<Comment> hot = new ArrayList<>();

    public static class Comment {

        @SerializedName("id")
        public String id;

        @SerializedName("userid")
        public String userId;

        @SerializedName("content")
        public String content;

        @SerializedName("image")
        public CommentImage image;

        /**
         * A string, so it must be parsed before any arithmetic. A missing key leaves it null.
         */
        @SerializedName("praise_count")
        public String praiseCount;

        @SerializedName("ctime")
        public String createTime;

        @SerializedName("state")
        public String state;

        @SerializedName("floor")
        public String floor;

        /**
         * "0" when the signed-in user has not liked the comment.
         */
        @SerializedName("is_praised")
        public String praised;

        @SerializedName("userInfo")
        public CommentUser userInfo;

        @SerializedName("parentInfo")
        public ParentComment parentInfo;
    }

    /**
     * Holds only content and userInfo, a smaller shape than Comment.
     */
    public static class ParentComment {

        @SerializedName("content")
        public String content;

        @SerializedName("userInfo")
        public CommentUser userInfo;
    }

    public static class CommentImage {

        @SerializedName("dataurl")
        public String dataUrl;
    }

    public static class CommentUser {

        @SerializedName("userid")
        public String userId;

        @SerializedName("headimgurl")
        public String headImageUrl;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("sex")
        public String sex;

        @SerializedName("utag")
        public String utag;

        /**
         * Stays false when the key is absent.
         */
        @SerializedName("isBlack")
        public boolean isBlack;

        /**
         * An int, unlike the string counts in Comment, so a missing key gives 0.
         */
        @SerializedName("rank")
        public int rank;
    }

    /**
     * The constant names are lowercase, so name() returns exactly "hot", "latest" or "none".
     */
    public enum CommentSort {
        hot, latest, none
    }

}
