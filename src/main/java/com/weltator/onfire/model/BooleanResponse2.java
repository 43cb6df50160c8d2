/*
 * Gson model for a response whose data is a single boolean, carried across Android parcels after
 * the superclass's fields.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BooleanResponse2 extends BaseResponse2 {
    @SerializedName("data")
    public boolean data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean goes out as one byte, 1 for true and 0 for false; the Parcel constructor
        // reads any non-zero byte as true.
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public BooleanResponse2() {
    }

    protected BooleanResponse2(Parcel in) {
        super(in);
        this.data = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BooleanResponse2> CREATOR = new Parcelable.Creator<BooleanResponse2>() {
        public BooleanResponse2 createFromParcel(Parcel source) {
            return new BooleanResponse2(source);
        }

        public BooleanResponse2[] newArray(int size) {
            return new BooleanResponse2[size];
        }
    };
}
