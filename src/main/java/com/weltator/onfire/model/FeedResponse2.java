package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * The small wrapper classes each hold one field of a nested object, so a FeedItem reads
 * user.screenName, post.title and so on.
 */
public class FeedResponse2 extends BaseResponse2 {

    public static class NameRef {
        @c_2(a = "name")
        public String name;
    }

    public static class TitleRef {
        @c_2(a = "title")
        public String title;
    }

    public static class ContentRef {
        @c_2(a = "content")
        public String content;
    }

    public static class UserRef {

        @c_2(a = "userid")
        public String userId;

        @c_2(a = "screen_name")
        public String screenName;

        @c_2(a = "headimgurl")
        public String avatarUrl;
    }

    /**
     * post, topic and comment are separate slots and any of them may be null.
     */
    public static class FeedItem {

        @c_2(a = "type")
        public String type;

        @c_2(a = "userInfo")
        public UserRef user;

        @c_2(a = "post")
        public TitleRef post;

        @c_2(a = "topic")
        public NameRef topic;

        @c_2(a = "comment")
        public ContentRef comment;

        @c_2(a = "ctime")
        public String createTime;
    }
}
