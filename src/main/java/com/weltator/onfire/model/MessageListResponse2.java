/*
 * Gson model of a paged message list: next offset, total count and the items, parcelled after the
 * superclass's fields.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageListResponse2 extends BaseResponse2 {
    @SerializedName("next_offset")
    public String nextOffset;
    @SerializedName("total")
    public int total;
    @SerializedName("data")
    public ArrayList<MessageItem> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so that super(in) in the Parcel constructor consumes exactly
        // those values before nextOffset is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextOffset);
        dest.writeInt(this.total);
        // writeTypedList stores no per-item class name, so reading must use MessageItem.CREATOR; a
        // null list is written as -1 and comes back null.
        dest.writeTypedList(this.data);
    }

    public MessageListResponse2() {
    }

    protected MessageListResponse2(Parcel in) {
        super(in);
        this.nextOffset = in.readString();
        this.total = in.readInt();
        this.data = in.createTypedArrayList(MessageItem.CREATOR);
    }

    public static final Parcelable.Creator<MessageListResponse2> CREATOR = new Parcelable.Creator<MessageListResponse2>() {
        public MessageListResponse2 createFromParcel(Parcel source) {
            return new MessageListResponse2(source);
        }

        public MessageListResponse2[] newArray(int size) {
            return new MessageListResponse2[size];
        }
    };
}
