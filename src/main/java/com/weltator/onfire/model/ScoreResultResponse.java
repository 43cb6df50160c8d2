/*
 * Holds one Achievement read from "scoreResult" on top of the BaseResponse2 fields, and implements
 * Parcelable. The base fields are written and read first, then scoreResult through writeParcelable
 * and readParcelable using Achievement's class loader.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScoreResultResponse extends BaseResponse2 {
    @SerializedName("scoreResult")
    public Achievement scoreResult;

    public ScoreResultResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.scoreResult, flags);
    }

    protected ScoreResultResponse(Parcel in) {
        super(in);
        // Must stay after super(in), matching the order in writeToParcel, or the Achievement is
        // read from the wrong position.
        this.scoreResult = in.readParcelable(Achievement.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreResultResponse> CREATOR = new Parcelable.Creator<ScoreResultResponse>() {
        public ScoreResultResponse createFromParcel(Parcel source) {
            return new ScoreResultResponse(source);
        }

        public ScoreResultResponse[] newArray(int size) {
            return new ScoreResultResponse[size];
        }

    };
}
