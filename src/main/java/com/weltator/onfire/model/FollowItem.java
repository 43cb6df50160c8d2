/*
 * Follow record parsed by Gson and made parcelable: three strings, a creation date and two nested
 * parcelable objects, written and read back in one fixed order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FollowItem implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userid;
    @SerializedName("tag")
    public String tag;
    @SerializedName("ctime")
    public Date ctime;
    @SerializedName("latestNews")
    public Article latestNews;
    @SerializedName("info")
    public Channel info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userid);
        dest.writeString(this.tag);
        // -1 stands for a missing date
        dest.writeLong(ctime != null ? ctime.getTime() : -1);
        // writeParcelable records the object's class name before its fields, so the reader needs a
        // class loader that can find Article and Channel; a null reference round-trips as null.
        dest.writeParcelable(this.latestNews, flags);
        dest.writeParcelable(this.info, flags);
    }

    public FollowItem() {
    }

    protected FollowItem(Parcel in) {
        this.id = in.readString();
        this.userid = in.readString();
        this.tag = in.readString();
        long tmpCtime = in.readLong();
        // Example: a ctime of 1000 ms is written as 1000 and rebuilt as new Date(1000); a null
        // ctime is written as -1 and restored as null.
        this.ctime = tmpCtime == -1 ? null : new Date(tmpCtime);
        this.latestNews = in.readParcelable(Article.class.getClassLoader());
        this.info = in.readParcelable(Channel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FollowItem> CREATOR = new Parcelable.Creator<FollowItem>() {
        public FollowItem createFromParcel(Parcel source) {
            return new FollowItem(source);
        }

        public FollowItem[] newArray(int size) {
            return new FollowItem[size];
        }
    };
}
