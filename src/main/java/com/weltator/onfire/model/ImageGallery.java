/*
 * Parcelable list of image URLs with an int index read from the cur key.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageGallery implements Parcelable {
    @SerializedName("cur")
    public int index;

    /**
     * Starts empty, so it is non-null when the key is absent; after a parcel round trip a null
     * list comes back null.
     */
    @SerializedName("urls")
    public ArrayList<String> urls = new ArrayList<String>();

    public ImageGallery() {
    }

    protected ImageGallery(Parcel in) {
        this.index = in.readInt();
        this.urls = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // index is written before urls, matching the order in which the Parcel constructor reads
        // them.
        dest.writeInt(this.index);
        dest.writeStringList(this.urls);
    }

    public static final Creator<ImageGallery> CREATOR = new Creator<ImageGallery>() {
        @Override
        public ImageGallery createFromParcel(Parcel source) {
            return new ImageGallery(source);
        }

        @Override
        public ImageGallery[] newArray(int size) {
            return new ImageGallery[size];
        }
    };
}
