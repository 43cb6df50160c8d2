/*
 * Models a paged list of score changes with total and next_offset as ints and a "data" list of
 * ChangeRecord entries, and makes both levels Parcelable. The list writes the parent's part, then
 * nextOffset, total and the items, which is not the field declaration order. The Parcel
 * constructor reads in that write order, so any change must be made to both. Each ChangeRecord
 * encodes its Date as a long, with -1 meaning null.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class PagedScoreList extends BaseResponse2 {

    @SerializedName("total")
    public int total;

    @SerializedName("next_offset")
    public int nextOffset;

    @SerializedName("data")
    public ArrayList<ChangeRecord> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // nextOffset is written before total. Both are ints, so swapping these two lines without
        // swapping the reads would exchange the two values with no error.
        dest.writeInt(this.nextOffset);
        dest.writeInt(this.total);
        // Writes the element count and then each ChangeRecord's own layout, without class names.
        // createTypedArrayList needs ChangeRecord.CREATOR to read this back, and a null list reads
        // back as null.
        dest.writeTypedList(items);
    }

    public PagedScoreList() {
    }

    protected PagedScoreList(Parcel in) {
        super(in);
        this.nextOffset = in.readInt();
        this.total = in.readInt();
        this.items = in.createTypedArrayList(ChangeRecord.CREATOR);
    }

    public static final Parcelable.Creator<PagedScoreList> CREATOR = new Parcelable.Creator<PagedScoreList>() {
        public PagedScoreList createFromParcel(Parcel source) {
            return new PagedScoreList(source);
        }

        public PagedScoreList[] newArray(int size) {
            return new PagedScoreList[size];
        }
    };

    public static class ChangeRecord implements Parcelable {

        @SerializedName("id")
        public String id;

        @SerializedName("user_id")
        public String userId;

        @SerializedName("change")
        public int change;

        /**
         * Gson parses this directly into a Date, while BetRecord.createTime stays a string.
         */
        @SerializedName("ctime")
        public Date createTime;

        @SerializedName("type")
        public String type;

        @SerializedName("desc")
        public String description;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.userId);
            dest.writeInt(this.change);
            // createTime goes out as epoch milliseconds, or -1 for null. The constructor reverses
            // this, so 0 gives new Date(0) while -1 gives null.
            dest.writeLong(createTime != null ? createTime.getTime() : -1);
            dest.writeString(this.type);
            dest.writeString(this.description);
        }

        public ChangeRecord() {
        }

        protected ChangeRecord(Parcel in) {
            this.id = in.readString();
            this.userId = in.readString();
            this.change = in.readInt();
            long tmpCreateTime = in.readLong();
            this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
            this.type = in.readString();
            this.description = in.readString();
        }

        public static final Creator<ChangeRecord> CREATOR = new Creator<ChangeRecord>() {
            public ChangeRecord createFromParcel(Parcel source) {
                return new ChangeRecord(source);
            }

            public ChangeRecord[] newArray(int size) {
                return new ChangeRecord[size];
            }
        };
    }

}
