/*
 * Gson model of a feed page: the data array of posts, plus next_offset, hot users and hot topics.
 * Each Post nests its author, topic, voice clip, image references and the users who praised it.
 * None of these types is Parcelable or Serializable, so none of them is parceled as written.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedResponse extends BaseResponse2 {
    /**
     * UserInfo2 and HotUser carry the same four JSON keys but are separate types, so a change to
     * one does not reach the other.
     */
    public static class UserInfo2 {
        @SerializedName("userid")
        public String userId;

        @SerializedName("screen_name")
        public String screenName;
        @SerializedName("sex")
        public String sex;
        @SerializedName("headimgurl")
        public String headImageUrl;
    }

    /**
     * Holds only the id and avatar URL of a user listed under a post's praise_users.
     */
    public static class UserAvatar {
        @SerializedName("userid")
        public String userId;

        @SerializedName("headimgurl")
        public String headImageUrl;
    }

    public static class Post {
        @SerializedName("id")
        public String id;
        @SerializedName("userid")
        public String userId;
        /**
         * is_top, ctime, commentTotal and praiseTotal arrive as strings, and nothing here parses
         * them into numbers.
         */
        @SerializedName("is_top")
        public String isTop;
        @SerializedName("ctime")
        public String createTime;
        @SerializedName("topicid")
        public String topicId;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("commentTotal")
        public String commentTotal;
        @SerializedName("praiseTotal")
        public String praiseTotal;

        @SerializedName("userInfo")
        public UserInfo2 userInfo;
        @SerializedName("topicInfo")
        public TopicInfo topicInfo;
        @SerializedName("voice")
        public VoiceInfo voice;

        /**
         * The empty-list initializers cover posts whose JSON omits images or praise_users, though
         * an explicit JSON null still sets the field to null.
         */
        @SerializedName("images")
        public List<ImageRef> images = new ArrayList<ImageRef>();

        @SerializedName("is_praised")
        public boolean isPraised;

        @SerializedName("praise_users")
        public List<UserAvatar> praiseUsers = new ArrayList<UserAvatar>();

        /**
         * praise_count is an int that defaults to 0, unlike the string praiseTotal above.
         */
        @SerializedName("praise_count")
        public int praiseCount = 0;
        @SerializedName("praiseInfo")
        public String praiseInfo;
        @SerializedName("summary")
        public String summary;
        @SerializedName("can_award")
        public boolean canAward;
    }

    public static class HotUser {
        @SerializedName("userid")
        public String userId;
        @SerializedName("screen_name")
        public String screenName;
        @SerializedName("sex")
        public String sex;
        @SerializedName("headimgurl")
        public String headImageUrl;
    }

    public static class VoiceInfo {
        @SerializedName("voiceurl")
        public String voiceUrl;
        /**
         * duration is an int, and nothing here states its unit.
         */
        @SerializedName("duration")
        public int duration;
    }

    public static class ImageRef {
        @SerializedName("url")
        public String url;
    }

    public static class TopicInfo {
        @SerializedName("name")
        public String name;
    }

    @SerializedName("data")
    public List<Post> items = new ArrayList<Post>();
    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("hotUsers")
    public List<HotUser> hotUsers = new ArrayList<HotUser>();
    /**
     * Entries reuse TopicsResponse.Topic, so that type's JSON mapping decides how hot topics are
     * read.
     */
    @SerializedName("hotTopicList")
    public List<TopicsResponse.Topic> hotTopicList = new ArrayList<TopicsResponse.Topic>();
}
