/*
 * Holds one achievement entry that Gson fills from JSON keys such as "desc" and "long_desc", and
 * carries it between Android components as a Parcelable. A Parcel is a flat sequence with no field
 * names, so writeToParcel and the Parcel constructor must handle the eight fields in the same
 * order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Achievement implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String description;
    @SerializedName("enable")
    public String enabled;
    @SerializedName("score")
    public int score;
    @SerializedName("long_desc")
    public String longDescription;
    @SerializedName("frequency")
    public String frequency;
    @SerializedName("thumb")
    public String thumb;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, description, enabled, score, longDescription, frequency,
        // thumb. score is the only int and uses writeInt, so moving it alone would shift every
        // later read.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.enabled);
        dest.writeInt(this.score);
        dest.writeString(this.longDescription);
        dest.writeString(this.frequency);
        dest.writeString(this.thumb);
    }

    /**
     * No-arg constructor, used by Gson and by callers that build an instance by hand.
     */
    public Achievement() {
    }

    protected Achievement(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.enabled = in.readString();
        this.score = in.readInt();
        this.longDescription = in.readString();
        this.frequency = in.readString();
        this.thumb = in.readString();
    }

    /**
     * CREATOR is the static field the Parcel framework looks up to rebuild Achievement objects.
     * newArray is used when a typed array is unparcelled.
     */
    public static final Creator<Achievement> CREATOR = new Creator<Achievement>() {
        public Achievement createFromParcel(Parcel source) {
            return new Achievement(source);
        }

        public Achievement[] newArray(int size) {
            return new Achievement[size];
        }
    };
}
