package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.b.a.a.c_2;

public class PlayerStats implements Parcelable {

    @c_2(a = "onfire")
    public float onfire;

    @c_2(a = "data_pts")
    public float pts;

    @c_2(a = "data_ast")
    public float ast;

    @c_2(a = "data_reb")
    public float reb;

    @c_2(a = "data_stl")
    public float stl;

    @c_2(a = "data_blk")
    public float blk;

    @c_2(a = "data_pf")
    public float pf;

    /**
     * Only onfire is read back. The data_* stats are not parcelled, so they come back as 0 after a
     * round trip.
     */
    protected PlayerStats(Parcel in) {
        onfire = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, writing the same fields in the same
        // order.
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
