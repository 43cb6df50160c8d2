package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleResponse2 extends BaseResponse2 implements Parcelable {

    @SerializedName("data")
    public ArticleData data;

    public static class ArticleData implements Parcelable {

        @SerializedName("title")
        public String title;

        @SerializedName("summary")
        public String summary;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes title then summary. Anything that reads this parcel must take them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.summary);
        }
    }

}
