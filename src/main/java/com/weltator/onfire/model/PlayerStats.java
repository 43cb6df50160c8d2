/*
 * Holds an onfire value and per-category float stats read from data_-prefixed JSON keys. Only
 * onfire is written to and read from a Parcel, so after a parcel round trip pts, ast, reb, stl,
 * blk and pf are all 0. writeToParcel and the Parcel constructor must keep the same order if
 * fields are added.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayerStats implements Parcelable {

    @SerializedName("onfire")
    public float onfire;

    @SerializedName("data_pts")
    public float pts;

    @SerializedName("data_ast")
    public float ast;

    @SerializedName("data_reb")
    public float reb;

    @SerializedName("data_stl")
    public float stl;

    @SerializedName("data_blk")
    public float blk;

    @SerializedName("data_pf")
    public float pf;

    /**
     * The only constructor takes a Parcel and reads back the single float that writeToParcel
     * writes.
     */
    protected PlayerStats(Parcel in) {
        onfire = in.readFloat();
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(onfire);
    }

    public static final Parcelable.Creator<PlayerStats> CREATOR = new Parcelable.Creator<PlayerStats>() {
        public PlayerStats createFromParcel(Parcel source) {
            return new PlayerStats(source);
        }

        public PlayerStats[] newArray(int size) {
            return new PlayerStats[size];
        }

    };
}
