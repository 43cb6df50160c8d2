/*
 * Parcelable category record parsed from JSON, where the numeric num key fills the float score
 * field.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {
    @SerializedName("kid")
    public String kid;

    @SerializedName("pid")
    public String pid;

    @SerializedName("name")
    public String name;

    @SerializedName("num")
    public float score;

    public Category() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order kid, pid, name, score; the Parcel constructor must read
        // them in exactly this order, or values shift into the wrong fields.
        dest.writeString(this.kid);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeFloat(this.score);
    }

    protected Category(Parcel in) {
        this.kid = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.score = in.readFloat();
    }

    /**
     * Used by Android to rebuild a Category from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
