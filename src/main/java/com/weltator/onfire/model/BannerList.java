/*
 * Models a response with a banner string and a "data" list of banner items, each an
 * achievement-like record that also carries a finished flag. Both the list and each BannerItem are
 * Parcelable. BannerList writes the parent's part, then banner, then the list with writeTypedList.
 * Its Parcel constructor reads the same parts in the same order and rebuilds the items through
 * BannerItem.CREATOR.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerList extends BaseResponse2 {

    @SerializedName("banner")
    public String banner;

    @SerializedName("data")
    public List<BannerItem> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, which is why the Parcel constructor calls super(in) before it
        // reads banner.
        super.writeToParcel(dest, flags);
        dest.writeString(this.banner);
        // writeTypedList writes the element count and then each item's own writeToParcel output,
        // with no class names. createTypedArrayList therefore needs BannerItem.CREATOR to read it
        // back. A null list is written as -1 and reads back as null.
        dest.writeTypedList(items);
    }

    public BannerList() {
    }

    protected BannerList(Parcel in) {
        super(in);
        this.banner = in.readString();
        this.items = in.createTypedArrayList(BannerItem.CREATOR);
    }

    public static final Parcelable.Creator<BannerList> CREATOR = new Parcelable.Creator<BannerList>() {
        public BannerList createFromParcel(Parcel source) {
            return new BannerList(source);
        }

        public BannerList[] newArray(int size) {
            return new BannerList[size];
        }
    };

    public static class BannerItem implements Parcelable {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String description;
        @SerializedName("enable")
        public String enabled;
        @SerializedName("score")
        public String score;
        @SerializedName("long_desc")
        public String longDescription;
        @SerializedName("frequency")
        public String frequency;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("finish")
        public boolean finished;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeString(this.enabled);
            // Unlike Achievement.score, this score is a String, so it goes through writeString and
            // readString.
            dest.writeString(this.score);
            dest.writeString(this.longDescription);
            dest.writeString(this.frequency);
            dest.writeString(this.thumb);
            // finished is stored as one byte, 1 for true and 0 for false. The reader below treats
            // any non-zero byte as true.
            dest.writeByte(finished ? (byte) 1 : (byte) 0);
        }

        public BannerItem() {
        }

        protected BannerItem(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.description = in.readString();
            this.enabled = in.readString();
            this.score = in.readString();
            this.longDescription = in.readString();
            this.frequency = in.readString();
            this.thumb = in.readString();
            this.finished = in.readByte() != 0;
        }

        public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
            public BannerItem createFromParcel(Parcel source) {
                return new BannerItem(source);
            }

            public BannerItem[] newArray(int size) {
                return new BannerItem[size];
            }
        };
    }

}
