/*
 * One page of a feed: Gson fills the followed items and the offset token for the next request from
 * JSON, and the page can travel through a Parcel after its superclass fields.
 */
package com.weltator.onfire.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedPage extends BaseResponse2 {

    public FeedPage() {

    }

    @SerializedName("offset")
    public String nextOffset;

    @SerializedName("data")
    public ArrayList<FollowItem> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: superclass data, then items, then
        // nextOffset. Swapping any two would misread the parcel.
        dest.writeTypedList(this.items);
        dest.writeString(this.nextOffset);
    }

    protected FeedPage(final Parcel in) {
        super(in);
        this.items = in.createTypedArrayList(FollowItem.CREATOR);
        this.nextOffset = in.readString();
    }

    public static final Creator<FeedPage> CREATOR = new Creator<FeedPage>() {
        @Override
        public FeedPage createFromParcel(final Parcel in) {
            return new FeedPage(in);
        }

        @Override
        public FeedPage[] newArray(final int size) {
            return new FeedPage[size];
        }
    };
}
