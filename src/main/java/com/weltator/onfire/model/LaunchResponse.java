/*
 * Parcelable response whose data payload is a Lineup. writeToParcel writes the base fields and
 * then data. The Parcel constructor calls super(in) first and then reads data with Lineup's class
 * loader, so both sides must keep this order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LaunchResponse extends BaseResponse2 {
    @SerializedName("data")
    public Lineup data;

    public static final Parcelable.Creator<LaunchResponse> CREATOR = new Parcelable.Creator<LaunchResponse>() {
        public LaunchResponse createFromParcel(Parcel in) {
            return new LaunchResponse(in);
        }

        public LaunchResponse[] newArray(int size) {
            return new LaunchResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // A null data is written as a null marker and reads back as null.
        parcel.writeParcelable(data, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LaunchResponse() {
    }

    protected LaunchResponse(Parcel in) {
        super(in);
        data = in.readParcelable(Lineup.class.getClassLoader());
    }
}
