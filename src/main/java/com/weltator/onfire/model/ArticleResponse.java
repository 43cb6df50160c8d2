/*
 * Wraps one Article under the data key. It is parceled by letting BaseResponse2 write its part
 * first, then writing the Article; the Parcel constructor reads back in the same order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleResponse extends BaseResponse2 {

    @SerializedName("data")
    public Article data;

    public ArticleResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Flags 0 are passed instead of the caller's flags. A null data is written as null and
        // read back as null.
        dest.writeParcelable(data, 0);
    }

    protected ArticleResponse(Parcel in) {
        super(in);
        // Must come after super(in): BaseResponse2's values come first in the Parcel, so reading
        // data earlier would take the wrong bytes.
        data = in.readParcelable(Article.class.getClassLoader());
    }

    public static final Parcelable.Creator<ArticleResponse> CREATOR = new Parcelable.Creator<ArticleResponse>() {
        @Override
        public ArticleResponse createFromParcel(Parcel in) {
            return new ArticleResponse(in);
        }

        @Override
        public ArticleResponse[] newArray(int size) {
            return new ArticleResponse[size];
        }
    };
}
