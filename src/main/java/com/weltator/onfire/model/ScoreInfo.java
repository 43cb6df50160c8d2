/*
 * Holds a total score and a current score as ints, read from totalScore and nowScore, and passes
 * them through a Parcel.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScoreInfo implements Parcelable {

    @SerializedName("totalScore")
    public int totalScore;

    @SerializedName("nowScore")
    public int nowScore;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // totalScore is written first and nowScore second. Both are ints, so reading them in the
        // other order would swap the values without any error.
        dest.writeInt(this.totalScore);
        dest.writeInt(this.nowScore);
    }

    public ScoreInfo() {
    }

    protected ScoreInfo(Parcel in) {
        this.totalScore = in.readInt();
        this.nowScore = in.readInt();
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        public ScoreInfo createFromParcel(Parcel source) {
            return new ScoreInfo(source);
        }

        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };
}
