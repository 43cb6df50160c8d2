/*
 * Holds a tag's feed: the tag as a Channel, a focus list of ArticleSummary, a data list of
 * Article, next_offset and total. It is parceled after BaseResponse2's part in the order tagInfo,
 * focus, nextOffset, total, data, which differs from the field order. The Parcel constructor
 * follows the write order, not the declarations.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TagFeedResponse extends BaseResponse2 {

    @SerializedName("tagInfo")
    public Channel tagInfo;

    /**
     * focus and data have no initializer, so they are null when the key is absent.
     */
    @SerializedName("focus")
    public ArrayList<ArticleSummary> focus;

    @SerializedName("data")
    public ArrayList<Article> data;

    @SerializedName("next_offset")
    public String nextOffset;

    @SerializedName("total")
    public int total;

    public TagFeedResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Flags 0 are passed rather than the caller's flags. A null tagInfo reads back as null.
        dest.writeParcelable(tagInfo, 0);
        dest.writeTypedList(focus);
        dest.writeString(nextOffset);
        dest.writeInt(total);
        // data is written last, and the constructor must also read it last.
        dest.writeTypedList(data);
    }

    protected TagFeedResponse(Parcel in) {
        // BaseResponse2's values sit first in the Parcel, so super(in) must read before the fields
        // below.
        super(in);
        tagInfo = in.readParcelable(Channel.class.getClassLoader());
        focus = in.createTypedArrayList(ArticleSummary.CREATOR);
        nextOffset = in.readString();
        total = in.readInt();
        // A null data written by writeTypedList comes back as null here, not as an empty list.
        data = in.createTypedArrayList(Article.CREATOR);
    }

    public static final Parcelable.Creator<TagFeedResponse> CREATOR = new Parcelable.Creator<TagFeedResponse>() {
        @Override
        public TagFeedResponse createFromParcel(Parcel in) {
            return new TagFeedResponse(in);
        }

        @Override
        public TagFeedResponse[] newArray(int size) {
            return new TagFeedResponse[size];
        }
    };
}
