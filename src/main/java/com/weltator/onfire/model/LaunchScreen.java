/*
 * Carries a launch image reference and a title as two strings, filled by Gson and parceled in a
 * fixed order. writeToParcel writes launchImage and then launchTitle, and the Parcel constructor,
 * reached through CREATOR, reads them in that same order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LaunchScreen implements Parcelable {
    @SerializedName("launchImage")
    public String launchImage;
    @SerializedName("launchTitle")
    public String launchTitle;

    public static final Parcelable.Creator<LaunchScreen> CREATOR = new Parcelable.Creator<LaunchScreen>() {
        public LaunchScreen createFromParcel(Parcel in) {
            return new LaunchScreen(in);
        }

        public LaunchScreen[] newArray(int size) {
            return new LaunchScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Swapping these two writes without swapping the reads would put the image value into
        // launchTitle.
        parcel.writeString(launchImage);
        parcel.writeString(launchTitle);
    }

    public LaunchScreen() {
    }

    protected LaunchScreen(Parcel in) {
        launchImage = in.readString();
        launchTitle = in.readString();
    }
}
