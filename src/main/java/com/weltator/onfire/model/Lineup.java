/*
 * Holds five player ids, which Gson maps from playerid1 through playerid5, and carries them
 * through Parcels. The write side and the read side handle the fields in the same fixed order,
 * point guard to center, and CREATOR rebuilds a Lineup through the protected Parcel constructor.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's five-man lineup for one day: a player id per position, keyed as updateLineup sends
 * them (playerid1 point guard to playerid5 center). An empty slot is null.
 */
public class Lineup implements Parcelable {

    @SerializedName("playerid1")
    public String pointGuardId;

    @SerializedName("playerid2")
    public String shootingGuardId;

    @SerializedName("playerid3")
    public String smallForwardId;

    @SerializedName("playerid4")
    public String powerForwardId;

    @SerializedName("playerid5")
    public String centerId;

    /**
     * The no-argument constructor lets Gson create the object before it fills the fields.
     */
    public Lineup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null slot is written as a null string and read back as null, so empty positions
        // survive the round trip.
        dest.writeString(this.pointGuardId);
        dest.writeString(this.shootingGuardId);
        dest.writeString(this.smallForwardId);
        dest.writeString(this.powerForwardId);
        dest.writeString(this.centerId);
    }

    protected Lineup(Parcel in) {
        this.pointGuardId = in.readString();
        this.shootingGuardId = in.readString();
        this.smallForwardId = in.readString();
        this.powerForwardId = in.readString();
        this.centerId = in.readString();
    }

    public static final Creator<Lineup> CREATOR = new Creator<Lineup>() {
        @Override
        public Lineup createFromParcel(Parcel source) {
            return new Lineup(source);
        }

        @Override
        public Lineup[] newArray(int size) {
            return new Lineup[size];
        }
    };
}
