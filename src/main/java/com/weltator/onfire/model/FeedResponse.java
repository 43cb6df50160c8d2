package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed page: posts in items, plus hot users and hot topics. Every list here starts empty rather
 * than null.
 */
public class FeedResponse extends BaseResponse2 {
    public static class UserInfo2 {
        @c_2(a = "userid")
        public String userId;

        @c_2(a = "screen_name")
        public String screenName;
        @c_2(a = "sex")
        public String sex;
        @c_2(a = "headimgurl")
        public String headImageUrl;
    }

    /**
     * Holds only id and avatar, a subset of UserInfo2. It is the element type of Post.praiseUsers.
     */
    public static class UserAvatar {
        @c_2(a = "userid")
        public String userId;

        @c_2(a = "headimgurl")
        public String headImageUrl;
    }

    public static class Post {
        @c_2(a = "id")
        public String id;
        @c_2(a = "userid")
        public String userId;
        /**
         * Kept as a String, not a boolean, so compare its text rather than testing it as true or
         * false.
         */
        @c_2(a = "is_top")
        public String isTop;
        @c_2(a = "ctime")
        public String createTime;
        @c_2(a = "topicid")
        public String topicId;
        @c_2(a = "title")
        public String title;
        @c_2(a = "content")
        public String content;
        /**
         * Counts arrive as Strings and must be parsed before any arithmetic on them.
         */
        @c_2(a = "commentTotal")
        public String commentTotal;
        @c_2(a = "praiseTotal")
        public String praiseTotal;

        @c_2(a = "userInfo")
        public UserInfo2 userInfo;
        @c_2(a = "topicInfo")
        public TopicInfo topicInfo;
        @c_2(a = "voice")
        public VoiceInfo voice;

        @c_2(a = "images")
        public List<ImageRef> images = new ArrayList<ImageRef>();

        @c_2(a = "is_praised")
        public boolean isPraised;

        @c_2(a = "praise_users")
        public List<UserAvatar> praiseUsers = new ArrayList<UserAvatar>();

        /**
         * An int with an explicit zero, separate from the String praiseTotal. Nothing here keeps
         * the two in step.
         */
        @c_2(a = "praise_count")
        public int praiseCount = 0;
        @c_2(a = "praiseInfo")
        public String praiseInfo;
        @c_2(a = "summary")
        public String summary;
        @c_2(a = "can_award")
        public boolean canAward;
    }

    public static class HotUser {
        @c_2(a = "userid")
        public String userId;
        @c_2(a = "screen_name")
        public String screenName;
        @c_2(a = "sex")
        public String sex;
        @c_2(a = "headimgurl")
        public String headImageUrl;
    }

    public static class VoiceInfo {
        @c_2(a = "voiceurl")
        public String voiceUrl;
        @c_2(a = "duration")
        public int duration;
    }

    public static class ImageRef {
        @c_2(a = "url")
        public String url;
    }

    public static class TopicInfo {
        @c_2(a = "name")
        public String name;
    }

    /**
     * Starts empty, so a response with no posts can still be iterated without a null check.
     */
    @c_2(a = "data")
    public List<Post> items = new ArrayList<Post>();
    /**
     * Kept as a String; nothing here converts or checks it.
     */
    @c_2(a = "next_offset")
    public String nextOffset;

    @c_2(a = "hotUsers")
    public List<HotUser> hotUsers = new ArrayList<HotUser>();
    @c_2(a = "hotTopicList")
    public List<TopicListResponse.Topic> hotTopicList = new ArrayList<TopicListResponse.Topic>();
}
