/*
 * Response that holds a banner string and a list of columns, each with a name, id, thumbnail and
 * latest articles. It is mapped by Gson and can be passed as a Parcelable. The parent's fields are
 * written and read first, then the column list, then the banner, so this class's parcel layout
 * depends on the order used by BaseResponse2.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerList2 extends BaseResponse2 {
    @SerializedName("data")
    public List<ColumnInfo> columns;

    @SerializedName("banner")
    public String banner;

    public BannerList2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data must go first, matching super(in) at the start of the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(this.columns);
        dest.writeString(this.banner);
    }

    /**
     * Starts with an empty list for readList to fill, using ColumnInfo's class loader to rebuild
     * each entry.
     */
    protected BannerList2(Parcel in) {
        super(in);
        this.columns = new ArrayList<>();
        in.readList(this.columns, ColumnInfo.class.getClassLoader());
        this.banner = in.readString();
    }

    public static final Parcelable.Creator<BannerList2> CREATOR = new Parcelable.Creator<BannerList2>() {
        @Override
        public BannerList2 createFromParcel(Parcel source) {
            return new BannerList2(source);
        }

        @Override
        public BannerList2[] newArray(int size) {
            return new BannerList2[size];
        }
    };

    public static class ColumnInfo implements Parcelable {

        @SerializedName("name")
        public String name;

        @SerializedName("columnid")
        public String columnId;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("latestNews")
        public List<Article> latestNews;

        public ColumnInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is name, columnId, thumb, latestNews, matching the reads in the parcel
            // constructor below.
            dest.writeString(this.name);
            dest.writeString(this.columnId);
            dest.writeString(this.thumb);
            dest.writeList(this.latestNews);
        }

        /**
         * readArrayList returns a raw list, hence the unchecked suppression; Article's class
         * loader is used to rebuild its entries.
         */
        @SuppressWarnings("unchecked")
        protected ColumnInfo(Parcel in) {
            this.name = in.readString();
            this.columnId = in.readString();
            this.thumb = in.readString();
            this.latestNews = in.readArrayList(Article.class.getClassLoader());
        }

        public static final Parcelable.Creator<ColumnInfo> CREATOR = new Parcelable.Creator<ColumnInfo>() {
            @Override
            public ColumnInfo createFromParcel(Parcel source) {
                return new ColumnInfo(source);
            }

            @Override
            public ColumnInfo[] newArray(int size) {
                return new ColumnInfo[size];
            }
        };
    }
}
