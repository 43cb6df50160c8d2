/*
 * Holds a sign-in token set: a type, an open id, an access token and a refresh token. It is
 * parceled as four strings in declared order, and the Parcel constructor reads them back in that
 * same order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OAuthToken implements Parcelable {

    @SerializedName("type")
    public String type;

    @SerializedName("open_id")
    public String openId;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * Gson builds instances through this constructor. Fields absent from the JSON stay null.
     */
    public OAuthToken() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(openId);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
    }

    /**
     * Reads type, openId, accessToken and refreshToken in writeToParcel's order. Reordering one
     * side alone would swap the tokens.
     */
    protected OAuthToken(Parcel in) {
        type = in.readString();
        openId = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();
    }

    public static final Creator<OAuthToken> CREATOR = new Creator<OAuthToken>() {
        @Override
        public OAuthToken createFromParcel(Parcel in) {
            return new OAuthToken(in);
        }

        @Override
        public OAuthToken[] newArray(int size) {
            return new OAuthToken[size];
        }
    };
}
