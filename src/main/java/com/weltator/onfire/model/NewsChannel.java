/*
 * Describes a news column. It is built either by Gson from JSON or from a NewsCategory, and is
 * parceled in a fixed order. maxTopType, maxFocusType, feedType and maxNewsType start as empty
 * strings; isTag, tagInfo and isTop get no value in the NewsCategory path.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltator.onfire.ui.news.NewsCategory;
import com.google.gson.annotations.SerializedName;

public class NewsChannel implements Parcelable {

    @SerializedName("columnid")
    public String columnId;
    
    @SerializedName("title")
    public String title;
    
    @SerializedName("focus")
    public String focus;
    
    /**
     * An int, so it is 0 when the key is absent.
     */
    @SerializedName("cardType")
    public int cardType;
    

    @SerializedName("isManList")
    public boolean isManList;
    
    @SerializedName("is_tag")
    public boolean isTag;

    @SerializedName("tag_info")
    public String tagInfo;
    /**
     * A string, not a boolean, unlike isManList and isTag.
     */
    @SerializedName("isTop")
    public String isTop;

    @SerializedName("maxTopType")
    public String maxTopType = "";

    @SerializedName("maxFocusType")
    public String maxFocusType = "";

    @SerializedName("feedType")
    public String feedType = "";

    @SerializedName("maxNewsType")
    public String maxNewsType = "";

    public NewsChannel() {

    }

    /**
     * maxFocusType is read before maxTopType, which mirrors writeToParcel. Swapping only one side
     * would exchange the two values after a round trip.
     */
    protected NewsChannel(Parcel in) {
        columnId = in.readString();
        title = in.readString();
        focus = in.readString();
        cardType = in.readInt();
        // Each boolean is one byte, and any nonzero byte counts as true.
        isManList = in.readByte() != 0;
        isTag = in.readByte() != 0;
        tagInfo = in.readString();
        isTop = in.readString();
        maxFocusType = in.readString();
        maxTopType = in.readString();
        feedType = in.readString();
        maxNewsType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(columnId);
        dest.writeString(title);
        dest.writeString(focus);
        dest.writeInt(cardType);
        dest.writeByte((byte) (isManList ? 1 : 0));
        dest.writeByte((byte) (isTag ? 1 : 0));
        dest.writeString(tagInfo);
        dest.writeString(isTop);
        dest.writeString(maxFocusType);
        dest.writeString(maxTopType);
        dest.writeString(feedType);
        dest.writeString(maxNewsType);
    }

    public static final Creator<NewsChannel> CREATOR = new Creator<NewsChannel>() {
        @Override
        public NewsChannel createFromParcel(Parcel in) {
            return new NewsChannel(in);
        }

        @Override
        public NewsChannel[] newArray(int size) {
            return new NewsChannel[size];
        }
    };

    /**
     * Copies a NewsCategory field by field, for example typeIds into columnId and priority into
     * cardType. isTag stays false, tagInfo and isTop stay null, and maxNewsType keeps its
     * empty-string default.
     */
    public NewsChannel(NewsCategory category) {
        columnId = category.typeIds;
        title = category.displayName;
        focus = category.subType;
        cardType = category.priority;
        isManList = false;
        maxTopType = category.tabId;
        maxFocusType = category.extraId;
        feedType = category.group;
    }

}
