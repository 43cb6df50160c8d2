/*
 * Declares the item shapes of a feed: each FeedItem has a type, a user summary, a creation time
 * string and an optional post title, topic name or comment content, each wrapped in a one-field
 * holder.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class FeedResponse2 extends BaseResponse2 {

    public static class NameRef {
        @SerializedName("name")
        public String name;
    }

    public static class TitleRef {
        @SerializedName("title")
        public String title;
    }

    public static class ContentRef {
        @SerializedName("content")
        public String content;
    }

    public static class UserRef {

        @SerializedName("userid")
        public String userId;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("headimgurl")
        public String avatarUrl;
    }

    /**
     * Only the holders whose keys appear in the JSON entry are filled; the rest stay null.
     */
    public static class FeedItem {

        @SerializedName("type")
        public String type;

        @SerializedName("userInfo")
        public UserRef user;

        @SerializedName("post")
        public TitleRef post;

        @SerializedName("topic")
        public NameRef topic;

        @SerializedName("comment")
        public ContentRef comment;

        @SerializedName("ctime")
        public String createTime;
    }
}
