/*
 * Holds one advertisement entry that Gson fills from JSON and that Android passes between
 * components as a Parcelable. writeToParcel writes the four strings in declaration order, and the
 * protected constructor, which CREATOR calls, reads them back in that same order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdItem implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("pos")
    public String pos;
    @SerializedName("title")
    public String title;
    @SerializedName("intro")
    public String intro;

    public static final Parcelable.Creator<AdItem> CREATOR = new Parcelable.Creator<AdItem>() {
        public AdItem createFromParcel(Parcel in) {
            return new AdItem(in);
        }

        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order url, pos, title, intro must match the read order in AdItem(Parcel).
        // writeString accepts null, and a null reads back as null.
        parcel.writeString(url);
        parcel.writeString(pos);
        parcel.writeString(title);
        parcel.writeString(intro);
    }

    public AdItem() {
    }

    protected AdItem(Parcel in) {
        url = in.readString();
        pos = in.readString();
        title = in.readString();
        intro = in.readString();
    }
}
