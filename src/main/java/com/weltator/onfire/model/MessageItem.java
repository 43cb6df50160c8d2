/*
 * Gson model of one message, parcelable so it can travel in Android bundles; fields are written
 * and read back in a fixed order, with the date as epoch milliseconds.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MessageItem implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userid;
    @SerializedName("ctime")
    public Date ctime;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;
    @SerializedName("state")
    public String state;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userid);
        // -1 stands for a missing date
        dest.writeLong(ctime != null ? ctime.getTime() : -1);
        // The remaining strings follow the date; the Parcel constructor reads id, userid, the
        // date, then message, type and state, and a change to either order must be made in the
        // other.
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.state);
    }

    public MessageItem() {
    }

    protected MessageItem(Parcel in) {
        this.id = in.readString();
        this.userid = in.readString();
        long tmpCtime = in.readLong();
        // Example: a ctime of 1000 ms round-trips as new Date(1000), while a null one goes out as
        // -1 and comes back null.
        this.ctime = tmpCtime == -1 ? null : new Date(tmpCtime);
        this.message = in.readString();
        this.type = in.readString();
        this.state = in.readString();
    }

    public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
        public MessageItem createFromParcel(Parcel source) {
            return new MessageItem(source);
        }

        public MessageItem[] newArray(int size) {
            return new MessageItem[size];
        }
    };
}
