/*
 * Holds five lineup slots mapped from JSON keys p1 to p5, each a MatchDetailResponse.LineupPlayer,
 * and parcels them as nested Parcelables. BetRecord embeds this object, so this layout becomes
 * part of BetRecord's Parcel layout.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weltator.onfire.model.MatchDetailResponse.LineupPlayer;

public class LineupParcel implements Parcelable {

    @SerializedName("p1")
    public LineupPlayer slot1;

    @SerializedName("p2")
    public LineupPlayer slot2;

    @SerializedName("p3")
    public LineupPlayer slot3;

    @SerializedName("p4")
    public LineupPlayer slot4;

    @SerializedName("p5")
    public LineupPlayer slot5;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slots are written 1 to 5 and read back in the same order. Each writeParcelable records
        // the class name, and a null slot is written so that it reads back as null.
        dest.writeParcelable(this.slot1, flags);
        dest.writeParcelable(this.slot2, flags);
        dest.writeParcelable(this.slot3, flags);
        dest.writeParcelable(this.slot4, flags);
        dest.writeParcelable(this.slot5, flags);
    }

    public LineupParcel() {
    }

    protected LineupParcel(Parcel in) {
        // LineupPlayer's class loader is passed so the parcel can instantiate LineupPlayer when it is
        // unmarshalled.
        this.slot1 = in.readParcelable(LineupPlayer.class.getClassLoader());
        this.slot2 = in.readParcelable(LineupPlayer.class.getClassLoader());
        this.slot3 = in.readParcelable(LineupPlayer.class.getClassLoader());
        this.slot4 = in.readParcelable(LineupPlayer.class.getClassLoader());
        this.slot5 = in.readParcelable(LineupPlayer.class.getClassLoader());
    }

    public static final Creator<LineupParcel> CREATOR = new Creator<LineupParcel>() {
        public LineupParcel createFromParcel(Parcel source) {
            return new LineupParcel(source);
        }

        public LineupParcel[] newArray(int size) {
            return new LineupParcel[size];
        }
    };
}
