/*
 * Parcelable wrapper for a single integer count read from the num JSON key; the count is the only
 * value written to and read from the parcel.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Counter implements Parcelable {

    @SerializedName("num")
    public int count;

    public Counter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    protected Counter(Parcel in) {
        this.count = in.readInt();
    }

    /**
     * Lets Android rebuild a Counter from a Parcel by reading that one int.
     */
    public static final Creator<Counter> CREATOR = new Creator<Counter>() {
        @Override
        public Counter createFromParcel(Parcel source) {
            return new Counter(source);
        }

        @Override
        public Counter[] newArray(int size) {
            return new Counter[size];
        }
    };
}
