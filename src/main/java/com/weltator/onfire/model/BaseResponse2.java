/*
 * Holds the status, timestamp and share fields common to API responses and writes them to a Parcel
 * in a fixed order that the Parcel constructor reads back; subclasses call super first, so these
 * fields lead the parcel.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BaseResponse2 implements Parcelable {
    @SerializedName("status")
    public ApiResult status;

    @SerializedName("timestamp")
    public Date timestamp;

    @SerializedName("share")
    public Article share;

    public BaseResponse2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        // A null date is written as -1, which the constructor turns back into null.
        dest.writeLong(timestamp != null ? timestamp.getTime() : -1);
        dest.writeParcelable(this.share, flags);
    }

    protected BaseResponse2(Parcel in) {
        this.status = in.readParcelable(ApiResult.class.getClassLoader());
        long tmpTimestamp = in.readLong();
        this.timestamp = tmpTimestamp == -1 ? null : new Date(tmpTimestamp);
        this.share = in.readParcelable(Article.class.getClassLoader());
    }
}
