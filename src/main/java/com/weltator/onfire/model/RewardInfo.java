/*
 * Response that carries an info string plus a score and a diamond count; it is mapped by Gson and
 * can be passed as a Parcelable. Only the parent fields and the two counts are written to the
 * parcel; info is not.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardInfo extends BaseResponse2 {
    @SerializedName("info")
    public String info;

    @SerializedName("data")
    public RewardScore rewardData;

    public static class RewardScore {
        @SerializedName("score")
        public int score;
        @SerializedName("diamond")
        public int diamond;
    }

    public RewardInfo() {
    }

    /**
     * Always creates a new RewardScore, so an unparcelled object has rewardData set while info
     * stays null.
     */
    protected RewardInfo(Parcel in) {
        super(in);
        rewardData = new RewardScore();
        rewardData.score = in.readInt();
        rewardData.diamond = in.readInt();
    }

    /**
     * rewardData must be non-null here; score is written before diamond, the order the parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(rewardData.score);
        dest.writeInt(rewardData.diamond);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            return new RewardInfo(source);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };
}
