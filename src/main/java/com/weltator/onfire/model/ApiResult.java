package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 基础结果
 */
public class ApiResult implements Parcelable{
    /**
     * code stays 0 when the JSON has no code key.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code then message. The Parcel constructor must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    public ApiResult() {
    }

    /**
     * Mirrors writeToParcel field by field. A null message comes back as null.
     */
    protected ApiResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Creator<ApiResult> CREATOR = new Creator<ApiResult>() {
        public ApiResult createFromParcel(Parcel source) {
            return new ApiResult(source);
        }

        public ApiResult[] newArray(int size) {
            return new ApiResult[size];
        }
    };
}
