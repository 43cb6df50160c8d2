/*
 * Models a single comment parsed from JSON, with its ids, author, content, like count, optional
 * image and an embedded parent comment, and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in the same fixed order, so both must
 * change together. A local hidden flag, set through setHidden, is carried through the parcel
 * alongside the JSON fields.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Comment implements Parcelable {

    @SerializedName("cid")
    public String commentId;

    @SerializedName("articleid")
    public String articleId;

    @SerializedName("ctime")
    public Date createTime;

    @SerializedName("parent_cid")
    public String parentId;

    @SerializedName("top_cid")
    public String topId;

    @SerializedName("userid")
    public String userId;

    @SerializedName("content")
    public String content;

    @SerializedName("parent_userid")
    public String parentUserId;

    @SerializedName("top_userid")
    public String topUserId;

    @SerializedName("other_id")
    public String otherId;

    @SerializedName("praise")
    public int likeCount;

    @SerializedName("userInfo")
    public UserInfo2 user;

    /**
     * Same type as the enclosing class, so a parent can hold its own parent; parceling recurses
     * through this chain.
     */
    @SerializedName("parentInfo")
    public Comment parent;

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public CommentImage image;

    /**
     * Has no SerializedName annotation; it starts false and only setHidden or the Parcel
     * constructor changes it.
     */
    private boolean hidden = false;

    public Comment() {
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Wraps the image URL read from the dataurl key; it is parcelled as a single string.
     */
    public static class CommentImage implements Parcelable {

        @SerializedName("dataurl")
        public String dataUrl;

        public CommentImage() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dataUrl);
        }

        protected CommentImage(Parcel in) {
            this.dataUrl = in.readString();
        }

        public static final Creator<CommentImage> CREATOR = new Creator<CommentImage>() {
            @Override
            public CommentImage createFromParcel(Parcel source) {
                return new CommentImage(source);
            }

            @Override
            public CommentImage[] newArray(int size) {
                return new CommentImage[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.articleId);
        // A null createTime is written as -1 and read back as null.
        dest.writeLong(createTime != null ? createTime.getTime() : -1);
        dest.writeString(this.parentId);
        dest.writeString(this.topId);
        dest.writeString(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.parentUserId);
        dest.writeString(this.topUserId);
        dest.writeString(this.otherId);
        dest.writeInt(this.likeCount);
        // user and parent are nested Parcelables; the reader uses the UserInfo2 and Comment class
        // loaders to rebuild them, and a null field comes back null.
        dest.writeParcelable(this.user, 0);
        dest.writeParcelable(this.parent, 0);
        dest.writeString(this.title);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(hidden ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.image, 0);
    }

    /**
     * Reads in the same order writeToParcel writes: ids, time, user ids, like count, user, parent,
     * title, hidden, image.
     */
    protected Comment(Parcel in) {
        this.commentId = in.readString();
        this.articleId = in.readString();
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.parentId = in.readString();
        this.topId = in.readString();
        this.userId = in.readString();
        this.content = in.readString();
        this.parentUserId = in.readString();
        this.topUserId = in.readString();
        this.otherId = in.readString();
        this.likeCount = in.readInt();
        this.user = in.readParcelable(UserInfo2.class.getClassLoader());
        this.parent = in.readParcelable(Comment.class.getClassLoader());
        this.title = in.readString();
        this.hidden = in.readByte() != 0;
        this.image = in.readParcelable(CommentImage.class.getClassLoader());
    }

    /**
     * Lets Android rebuild a Comment, and any nested parent comments, from a Parcel.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
