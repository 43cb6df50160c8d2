/*
 * Gson model of an image: url, title, original and state strings, all parcelable.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageInfo implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
    @SerializedName("original")
    public String original;
    @SerializedName("state")
    public String state;

    public ImageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go out in declaration order, url, title, original, state; the Parcel
        // constructor must read them in that same order, or values land in the wrong fields.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.original);
        dest.writeString(this.state);
    }

    /**
     * Reads the strings back one by one; a null written for any field returns as null.
     */
    protected ImageInfo(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.original = in.readString();
        this.state = in.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
