package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 基础结果
 */
public class ApiResult implements Parcelable{
    /**
     * statusCode stays 0 when the JSON has no code key.
     */
    @SerializedName("code")
    public int statusCode;
    @SerializedName("msg")
    public String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes statusCode then msg. The Parcel constructor must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
        dest.writeString(this.msg);
    }

    public ApiResult() {
    }

    /**
     * Mirrors writeToParcel field by field. A null msg comes back as null.
     */
    protected ApiResult(Parcel in) {
        this.statusCode = in.readInt();
        this.msg = in.readString();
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
