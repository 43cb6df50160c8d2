/*
 * Gson model of app version details: version, update title and message, two integer switches and a
 * download url, parcelable in a fixed order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VersionInfo implements Parcelable {
    @SerializedName("version")
    public String version;
    @SerializedName("updateTitle")
    public String updateTitle;
    @SerializedName("updateMessage")
    public String updateMessage;
    /**
     * An integer rather than a boolean; Gson leaves it 0 when the key is absent, and the same
     * holds for shouldShowUpdate.
     */
    @SerializedName("forceUpdate")
    public int forceUpdate;
    @SerializedName("shouldShowUpdate")
    public int shouldShowUpdate;
    @SerializedName("downloadUrl")
    public String downloadUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings, two ints, then the url; the Parcel constructor reads the same types in
        // the same order, and swapping a string and an int would misread the parcel.
        dest.writeString(this.version);
        dest.writeString(this.updateTitle);
        dest.writeString(this.updateMessage);
        dest.writeInt(this.forceUpdate);
        dest.writeInt(this.shouldShowUpdate);
        dest.writeString(this.downloadUrl);
    }

    public VersionInfo() {
    }

    protected VersionInfo(Parcel in) {
        this.version = in.readString();
        this.updateTitle = in.readString();
        this.updateMessage = in.readString();
        this.forceUpdate = in.readInt();
        this.shouldShowUpdate = in.readInt();
        this.downloadUrl = in.readString();
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
