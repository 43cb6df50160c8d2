/*
 * Maps one feed item from JSON through Gson and lets it travel between Android components as a
 * Parcelable. The item holds general text and links, an image gallery, video data, a begin/end
 * time window, vote data, match lists, paid-content flags and card tag styling. writeToParcel and
 * the Parcel constructor must handle every field in the same order, because the Parcel stores
 * values by position and not by name. Null Dates and a null ContentType are written as -1 and read
 * back as null.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltator.onfire.deserializer.ContentType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article implements Parcelable {

    @SerializedName("articleid")
    public String articleId;

    /**
     * title and summary start as empty strings. Gson keeps that default only when the JSON has no
     * such key, because the no-arg constructor runs the field initializers.
     */
    @SerializedName("title")
    public String title = "";

    @SerializedName("summary")
    public String summary = "";

    @SerializedName("tags")
    public ArrayList<ColoredText> tags = new ArrayList<>();

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("ctime")
    public Date createTime;

    /**
     * This field is parceled by its ordinal, so the writing side and the reading side must have
     * the same ContentType constant order.
     */
    @SerializedName("type")
    public ContentType type;

    @SerializedName("url")
    public String url;

    @SerializedName("source")
    public String source;

    /**
     * imagesTotal is a separate count from the server, so it can differ from images.size().
     */
    @SerializedName("images")
    public ArrayList<AdItem> images = new ArrayList<>();

    @SerializedName("images_total")
    public int imagesTotal;

    @SerializedName("video")
    public String video;

    @SerializedName("video_time")
    public String videoTime;

    @SerializedName("begin_time")
    public Date beginTime;

    @SerializedName("end_time")
    public Date endTime;

    @SerializedName("slogan")
    public String slogan;

    @SerializedName("action")
    public String action;

    @SerializedName("columnid")
    public String columnId;

    @SerializedName("mediaid")
    public String mediaId;

    @SerializedName("medianame")
    public String mediaName;

    @SerializedName("comment_total")
    public int commentTotal;

    @SerializedName("content")
    public String content;

    /**
     * Defaults to false when the key is absent. In the Parcel it is stored as one byte.
     */
    @SerializedName("is_read")
    public boolean isRead = false;

    //vote
    @SerializedName("pid")
    public String pid;

    @SerializedName("choice")
    public String choice;

    @SerializedName("finish")
    public int finish;

    @SerializedName("voteAnswer")
    public ArrayList<Category> voteAnswers;

    @SerializedName("vote")
    public Counter vote;

    @SerializedName("is_top")
    public String isTop;

    @SerializedName("read_count")
    public String readCount;

    /**
     * Starts as an empty list. Unlike the typed lists, it is parceled with writeList and readList.
     */
    @SerializedName("matches")
    public List<Match> matches = new ArrayList<>();

    @SerializedName("card_tag_txt")
    public String cardTagText;

    @SerializedName("card_tag_color")
    public String cardTagColor;

    @SerializedName("card_tag_bg")
    public String cardTagBackground;

    @SerializedName("card_tag_border")
    public String cardTagBorder;

    /**
     * Parceled as a byte, 1 for true and 0 for false, just before targetId.
     */
    @SerializedName("should_pay")
    public boolean shouldPay;

    /**
     * The id of what a post, ucloud or matchGuess item points to (the post, the stream, the match),
     * under the key the server uses for a target's id (as in ListResponse.Item and Comment).
     */
    @SerializedName("other_id")
    public String targetId;


    /**
     * Gson uses this no-arg constructor, so the field defaults above apply to deserialized items.
     */
    public Article() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or removing a
     * read without the matching write shifts every later value onto the wrong field.
     */
    protected Article(Parcel in) {
        title = in.readString();
        summary = in.readString();
        thumb = in.readString();
        long tmpCreateTime = in.readLong();
        // -1 is the marker writeToParcel uses for a null Date. Any other value is taken as epoch
        // milliseconds, for example 0 becomes the epoch instant.
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        int tmpType = in.readInt();
        // -1 means no type. Any other value indexes ContentType.values(), so 2 gives the third
        // constant.
        type = tmpType == -1 ? null : ContentType.values()[tmpType];
        articleId = in.readString();
        // createTypedArrayList gives null when a null list was written. So tags, images and
        // voteAnswers can be null after unparceling, even though tags and images start as empty
        // lists.
        tags = in.createTypedArrayList(ColoredText.CREATOR);
        url = in.readString();
        source = in.readString();
        images = in.createTypedArrayList(AdItem.CREATOR);
        imagesTotal = in.readInt();
        video = in.readString();
        videoTime = in.readString();
        long tmpBeginTime = in.readLong();
        beginTime = tmpBeginTime == -1 ? null : new Date(tmpBeginTime);
        long tmpEndTime = in.readLong();
        endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        slogan = in.readString();
        action = in.readString();
        columnId = in.readString();
        mediaId = in.readString();
        mediaName = in.readString();
        commentTotal = in.readInt();
        content = in.readString();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0.
        isRead = in.readByte() != 0;
        pid = in.readString();
        choice = in.readString();
        finish = in.readInt();
        voteAnswers = in.createTypedArrayList(Category.CREATOR);
        // Returns null when a null Counter was written. Counter's class loader is passed so its
        // class can be resolved.
        vote = in.readParcelable(Counter.class.getClassLoader());
        isTop = in.readString();
        // readList fills a list it is given and returns nothing, so a fresh list is set first.
        // When null was written it adds nothing, and matches stays empty rather than null.
        matches = new ArrayList<>();
        in.readList(matches, Match.class.getClassLoader());
        readCount = in.readString();
        cardTagText = in.readString();
        cardTagColor = in.readString();
        cardTagBackground = in.readString();
        cardTagBorder = in.readString();
        shouldPay = in.readByte() != 0;
        targetId = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means this object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(thumb);
        // A null createTime is written as -1L, so the reader can tell it apart from a real
        // timestamp.
        dest.writeLong(createTime != null ? createTime.getTime() : -1L);
        // A null type is written as -1. Otherwise the enum's ordinal is written, and the reader
        // maps it back through values().
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(articleId);
        dest.writeTypedList(tags);
        dest.writeString(url);
        dest.writeString(source);
        dest.writeTypedList(images);
        dest.writeInt(imagesTotal);
        dest.writeString(video);
        dest.writeString(videoTime);
        dest.writeLong(beginTime != null ? beginTime.getTime() : -1L);
        dest.writeLong(endTime != null ? endTime.getTime() : -1L);
        dest.writeString(slogan);
        dest.writeString(action);
        dest.writeString(columnId);
        dest.writeString(mediaId);
        dest.writeString(mediaName);
        dest.writeInt(commentTotal);
        dest.writeString(content);
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeString(pid);
        dest.writeString(choice);
        dest.writeInt(finish);
        dest.writeTypedList(voteAnswers);
        // The caller's flags are passed through to Counter's own writeToParcel.
        dest.writeParcelable(vote, flags);
        dest.writeString(isTop);
        dest.writeList(matches);
        dest.writeString(readCount);
        dest.writeString(cardTagText);
        dest.writeString(cardTagColor);
        dest.writeString(cardTagBackground);
        dest.writeString(cardTagBorder);
        dest.writeByte((byte) (shouldPay ? 1 : 0));
        dest.writeString(targetId);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild an Article from a Parcel. newArray
     * supplies typed arrays for parceled arrays.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
