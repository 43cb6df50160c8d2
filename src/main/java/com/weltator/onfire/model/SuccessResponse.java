/*
 * Gson model of a success reply carrying a succMessage string, parcelled after the superclass's
 * fields.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse extends BaseResponse2 {
    @SerializedName("succMessage")
    public String succMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first and succMessage last, matching the Parcel constructor, which
        // calls super(in) before reading the string.
        super.writeToParcel(dest, flags);
        dest.writeString(this.succMessage);
    }

    public SuccessResponse() {
    }

    protected SuccessResponse(Parcel in) {
        super(in);
        // A null message written here comes back as null.
        this.succMessage = in.readString();
    }

    public static final Creator<SuccessResponse> CREATOR = new Creator<SuccessResponse>() {
        public SuccessResponse createFromParcel(Parcel source) {
            return new SuccessResponse(source);
        }

        public SuccessResponse[] newArray(int size) {
            return new SuccessResponse[size];
        }
    };
}
