/*
 * Holds a list of BetRecord scores from "data" and a UserScore from "userScore", and can travel in
 * a Parcel. writeToParcel writes the BaseResponse2 fields first, then the list, then userScore,
 * and the Parcel constructor reads them back in that same order. Changing one side without the
 * other misreads every later field.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreResponse extends BaseResponse2 {
    @SerializedName("data")
    public List<BetRecord> scores;

    @SerializedName("userScore")
    public UserScore userScore;

    public ScoreResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null. A missing list therefore survives the round trip as null rather than as an empty
        // list.
        dest.writeTypedList(this.scores);
        // writeParcelable records the class name, which readParcelable resolves through
        // UserScore's class loader. A null userScore is restored as null.
        dest.writeParcelable(this.userScore, flags);
    }

    protected ScoreResponse(Parcel in) {
        super(in);
        this.scores = in.createTypedArrayList(BetRecord.CREATOR);
        this.userScore = in.readParcelable(UserScore.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreResponse> CREATOR = new Parcelable.Creator<ScoreResponse>() {
        public ScoreResponse createFromParcel(Parcel source) {
            return new ScoreResponse(source);
        }

        public ScoreResponse[] newArray(int size) {
            return new ScoreResponse[size];
        }

    };

    /**
     * Parcels only its info string, written and read as a single value.
     */
    public static class UserScore implements Parcelable {
        @SerializedName("info")
        public String info;

        public UserScore() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.info);
        }

        protected UserScore(Parcel in) {
            this.info = in.readString();
        }

        public static final Creator<UserScore> CREATOR = new Creator<UserScore>() {
            public UserScore createFromParcel(Parcel source) {
                return new UserScore(source);
            }

            public UserScore[] newArray(int size) {
                return new UserScore[size];
            }

        };
    }
}
