/*
 * Holds a channel tag's id, name and position from JSON. It is parceled as string, string, int,
 * and the Parcel constructor reads back in that same order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelTag implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * Comes from the pos key. Being an int, it stays 0 when the key is absent.
     */
    @SerializedName("pos")
    public int position;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(position);
    }

    public ChannelTag() {
    }

    /**
     * Reads id, name and position in the order writeToParcel writes them. Changing one side alone
     * swaps or corrupts values.
     */
    protected ChannelTag(Parcel in) {
        id = in.readString();
        name = in.readString();
        position = in.readInt();
    }

    public static final Parcelable.Creator<ChannelTag> CREATOR = new Parcelable.Creator<ChannelTag>() {
        @Override
        public ChannelTag createFromParcel(Parcel source) {
            return new ChannelTag(source);
        }

        @Override
        public ChannelTag[] newArray(int size) {
            return new ChannelTag[size];
        }
    };
}
