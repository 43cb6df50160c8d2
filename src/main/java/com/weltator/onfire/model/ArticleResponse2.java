/*
 * Wraps a response whose "data" object carries an article title and summary, and makes both the
 * wrapper and that nested object Parcelable. The wrapper first writes its parent's part through
 * super.writeToParcel, then writes the nested ArticleData as a whole Parcelable. The Parcel
 * constructor reads in that same order, so the super(in) call must stay first.
 */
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title then summary; the Parcel constructor below reads them back in this order.
            dest.writeString(this.title);
            dest.writeString(this.summary);
        }

        public ArticleData() {
        }

        protected ArticleData(Parcel in) {
            this.title = in.readString();
            this.summary = in.readString();
        }

        public static final Creator<ArticleData> CREATOR = new Creator<ArticleData>() {
            @Override
            public ArticleData createFromParcel(Parcel source) {
                return new ArticleData(source);
            }

            @Override
            public ArticleData[] newArray(int size) {
                return new ArticleData[size];
            }
        };
    }

    public ArticleResponse2() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name before the object, and a null data is written so
        // that readParcelable returns null.
        dest.writeParcelable(this.data, flags);
    }

    protected ArticleResponse2(Parcel in) {
        super(in);
        // ArticleData's class loader lets the Parcel find that class when it instantiates the
        // nested object by name.
        this.data = in.readParcelable(ArticleData.class.getClassLoader());
    }

    public static final Creator<ArticleResponse2> CREATOR = new Creator<ArticleResponse2>() {
        @Override
        public ArticleResponse2 createFromParcel(Parcel source) {
            return new ArticleResponse2(source);
        }

        @Override
        public ArticleResponse2[] newArray(int size) {
            return new ArticleResponse2[size];
        }
    };
}
