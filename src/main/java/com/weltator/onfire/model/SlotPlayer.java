package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One player in a LineupParcel slot.
 */
public class SlotPlayer implements Parcelable {

    @SerializedName("playerid")
    public String playerId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playerId);
    }

    public SlotPlayer() {
    }

    protected SlotPlayer(Parcel in) {
        this.playerId = in.readString();
    }

    public static final Creator<SlotPlayer> CREATOR = new Creator<SlotPlayer>() {
        public SlotPlayer createFromParcel(Parcel source) {
            return new SlotPlayer(source);
        }

        public SlotPlayer[] newArray(int size) {
            return new SlotPlayer[size];
        }
    };
}
