/*
 * Carries a user's profile fields from JSON through Gson and across Parcels. writeToParcel and the
 * Parcel constructor walk the twelve fields in one shared order. Ten fields go as strings, the
 * flag goes as a byte and rank goes as an int, and CREATOR builds instances from that stream.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user as the server sends it: the signed-in user (kept by AppSettings), a comment's author, a
 * payer. gender is "0" unknown, "1" male, "2" female. A third-party user not yet registered also
 * carries the login type and their id on that platform.
 */
public class UserInfo2 implements Parcelable {

    @SerializedName("userid")
    public String userId;

    @SerializedName("screen_name")
    public String nickname;

    @SerializedName("headimgurl")
    public String avatar;

    @SerializedName("sex")
    public String gender;

    @SerializedName("intro")
    public String intro;

    @SerializedName("city")
    public String city;

    @SerializedName("banner")
    public String background;

    @SerializedName("utag")
    public String tag;

    /**
     * If the key is missing from the JSON, this stays false.
     */
    @SerializedName("isBlack")
    public boolean isBlack;

    /**
     * If the key is missing from the JSON, this stays 0.
     */
    @SerializedName("rank")
    public int rank;

    @SerializedName("login_type")
    public String loginType;

    @SerializedName("other_uid")
    public String otherUid;

    /**
     * Gson uses this no-argument constructor before it assigns fields.
     */
    public UserInfo2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.intro);
        dest.writeString(this.city);
        dest.writeString(this.background);
        dest.writeString(this.tag);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isBlack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rank);
        dest.writeString(this.loginType);
        dest.writeString(this.otherUid);
    }

    /**
     * The reads must mirror writeToParcel exactly, including the byte and the int. Adding a field
     * on only one side misaligns every value after it.
     */
    protected UserInfo2(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.intro = in.readString();
        this.city = in.readString();
        this.background = in.readString();
        this.tag = in.readString();
        this.isBlack = in.readByte() != 0;
        this.rank = in.readInt();
        this.loginType = in.readString();
        this.otherUid = in.readString();
    }

    public static final Creator<UserInfo2> CREATOR = new Creator<UserInfo2>() {
        @Override
        public UserInfo2 createFromParcel(Parcel source) {
            return new UserInfo2(source);
        }

        @Override
        public UserInfo2[] newArray(int size) {
            return new UserInfo2[size];
        }
    };
}
