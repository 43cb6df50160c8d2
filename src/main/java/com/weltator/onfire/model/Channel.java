/*
 * A Gson-mapped channel record that can also be passed between Android components as a Parcelable.
 * writeToParcel writes its five strings in a fixed order and the Parcel constructor reads them
 * back in that same order. CREATOR relies on this to rebuild single instances and arrays.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A news tag as a channel: its name, picture and introduction. DetailDeserializer fills it.
 */
public class Channel implements Parcelable {

    @SerializedName("id")
    public String id;

    /**
     * Filled from the JSON key "tag".
     */
    @SerializedName("tag")
    public String name;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("intro")
    public String intro;

    @SerializedName("ctime")
    public String ctime;

    public Channel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the reads in the Parcel constructor. A mismatch shifts
        // every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.thumb);
        dest.writeString(this.intro);
        dest.writeString(this.ctime);
    }

    protected Channel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.thumb = in.readString();
        this.intro = in.readString();
        this.ctime = in.readString();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
