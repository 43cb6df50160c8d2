/*
 * Represents one bet record from JSON, including its lineup and user details, and makes it
 * Parcelable. The Parcel layout is id, userId, bonus, createTime, modifyTime as a long, type,
 * userInfo, lineup, which differs from the field declaration order. The Parcel constructor follows
 * the write order, so both must change together.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BetRecord implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userId;
    @SerializedName("bonus")
    public String bonus;
    @SerializedName("ctime")
    public String createTime;
    @SerializedName("mtime")
    public Date modifyTime;
    @SerializedName("lineup")
    public LineupParcel lineup;
    @SerializedName("type")
    public int type;
    @SerializedName("userInfo")
    public UserInfo2 userInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.bonus);
        dest.writeString(this.createTime);
        // modifyTime is stored as epoch milliseconds, with -1 marking null. The constructor
        // reverses this: a null date writes -1 and reads back as null, while 1000 reads back as
        // new Date(1000).
        dest.writeLong(modifyTime != null ? modifyTime.getTime() : -1);
        dest.writeInt(this.type);
        // userInfo and lineup are nested Parcelables written with their class names. The reader
        // needs their class loaders and gets null back for either one written as null.
        dest.writeParcelable(this.userInfo, 0);
        dest.writeParcelable(this.lineup, flags);
    }

    public BetRecord() {
    }

    protected BetRecord(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.bonus = in.readString();
        this.createTime = in.readString();
        long tmpModifyTime = in.readLong();
        this.modifyTime = tmpModifyTime == -1 ? null : new Date(tmpModifyTime);
        this.type = in.readInt();
        this.userInfo = in.readParcelable(UserInfo2.class.getClassLoader());
        this.lineup = in.readParcelable(LineupParcel.class.getClassLoader());
    }

    public static final Creator<BetRecord> CREATOR = new Creator<BetRecord>() {
        public BetRecord createFromParcel(Parcel source) {
            return new BetRecord(source);
        }

        public BetRecord[] newArray(int size) {
            return new BetRecord[size];
        }
    };
}
