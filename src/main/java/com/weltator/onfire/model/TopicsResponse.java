/*
 * Gson model of the topic catalogue: hot topics and topic groups, each group holding its own topic
 * list. Payload, groups and topics are all parcelable and nest in that order, so writing a payload
 * passes through each group and then each topic. Every writeToParcel is matched by a reader that
 * must consume the same values in the same order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TopicsResponse extends BaseResponse2 {

    @SerializedName("data")
    public TopicsPayload data;

    public static class TopicsPayload implements Parcelable{

        @SerializedName("hotTopicList")
        public List<Topic> hotTopicList;
        @SerializedName("topicGroupList")
        public List<TopicGroup> topicGroupList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Groups are written before hot topics, the reverse of the field order, and
            // createFromParcel reads them in this same order. writeList tags each element with its
            // class and writes a null list as a marker that reads back as null.
            dest.writeList(this.topicGroupList);
            dest.writeList(this.hotTopicList);
        }

        /**
         * Suppresses the unchecked conversion from the raw ArrayList that readArrayList returns to
         * the typed lists.
         */
        @SuppressWarnings("unchecked")
        public static final Creator<TopicsPayload> CREATOR = new Creator<TopicsPayload>() {
            public TopicsPayload createFromParcel(Parcel source) {
                TopicsPayload payload = new TopicsPayload();
                payload.topicGroupList = source.readArrayList(TopicGroup.class.getClassLoader());
                payload.hotTopicList = source.readArrayList(Topic.class.getClassLoader());
                return payload;
            }

            public TopicsPayload[] newArray(int size) {
                return new TopicsPayload[size];
            }
        };
    }

    public static class TopicGroup implements Parcelable {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * Starts empty, so a group without a topicList key has no topics rather than null; the
         * parcel reader replaces it.
         */
        @SerializedName("topicList")
        public List<Topic> topicList = new ArrayList<>();
        @SerializedName("order")
        public String order;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The list is written last, after id, name and order, and createFromParcel reads in that
         * order; each Topic inside goes through its own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.order);
            dest.writeList(this.topicList);
        }

        @SuppressWarnings("unchecked")
        public static final Creator<TopicGroup> CREATOR = new Creator<TopicGroup>() {
            public TopicGroup createFromParcel(Parcel source) {
                TopicGroup group = new TopicGroup();
                group.id = source.readString();
                group.name = source.readString();
                group.order = source.readString();
                group.topicList = source.readArrayList(Topic.class.getClassLoader());
                return group;
            }

            public TopicGroup[] newArray(int size) {
                return new TopicGroup[size];
            }
        };
    }

    /**
     * The only constructor is private and reads a Parcel, so Gson has no no-arg constructor to
     * call and allocates topics without running one.
     */
    public static class Topic implements Parcelable {

        @SerializedName("thumb")
        public String thumb;
        @SerializedName("name")
        public String name;
        /**
         * Counts such as post_count and follower_count arrive as strings and must be parsed before
         * any arithmetic.
         */
        @SerializedName("post_count")
        public String postCount;
        @SerializedName("is_hot")
        public String isHot;
        @SerializedName("id")
        public String id;
        @SerializedName("groupid")
        public String groupid;
        @SerializedName("follower_count")
        public String followerCount;
        @SerializedName("ctime")
        public String ctime;
        @SerializedName("banner")
        public String banner;
        /**
         * Not sent by the server: the topic picker writes the name of the category it is listed
         * under.
         */
        public transient String category;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order, id, ctime, name, thumb, groupid, isHot, banner, postCount,
         * followerCount, differs from the field order and is mirrored exactly by the Parcel
         * constructor. The transient category is not written, so it comes back null after a parcel
         * round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.ctime);
            dest.writeString(this.name);
            dest.writeString(this.thumb);
            dest.writeString(this.groupid);
            dest.writeString(this.isHot);
            dest.writeString(this.banner);
            dest.writeString(this.postCount);
            dest.writeString(this.followerCount);
        }

        private Topic(Parcel in) {
            this.id = in.readString();
            this.ctime = in.readString();
            this.name = in.readString();
            this.thumb = in.readString();
            this.groupid = in.readString();
            this.isHot = in.readString();
            this.banner = in.readString();
            this.postCount = in.readString();
            this.followerCount = in.readString();
        }

        public static final Creator<Topic> CREATOR = new Creator<Topic>() {
            public Topic createFromParcel(Parcel source) {
                return new Topic(source);
            }

            public Topic[] newArray(int size) {
                return new Topic[size];
            }
        };
    }
}
