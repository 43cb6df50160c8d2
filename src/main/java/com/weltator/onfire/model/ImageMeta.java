/*
 * Gson model of image metadata: url, width, height, state and md5, all kept as strings, so a
 * caller needing numeric width or height must parse them.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageMeta implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("width")
    public String width;
    @SerializedName("height")
    public String height;
    @SerializedName("state")
    public String state;
    @SerializedName("md5")
    public String md5;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
