/*
 * Article summary data that Gson maps from JSON by the annotated names and that can be passed
 * between components as a Parcelable. The parcel constructor must read the strings in exactly the
 * order writeToParcel writes them, which differs from the order the fields are declared. equals
 * compares nine of the ten fields with null-safe string checks.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ArticleSummary implements Parcelable {
    @SerializedName("focusid")
    public String focusId;

    @SerializedName("columnid")
    public String columnId;

    @SerializedName("articleid")
    public String articleId;

    @SerializedName("pos")
    public String pos;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("ctime")
    public String ctime;

    /**
     * These three start as empty strings when the no-argument constructor is used, but a parcel
     * read can still give null if null was written.
     */
    @SerializedName("thumb")
    public String thumb = "";

    @SerializedName("url")
    public String url = "";

    @SerializedName("comment_total")
    public String commentTotal = "";

    public ArticleSummary() {
    }

    /**
     * Read order is focusId, columnId, articleId, pos, ctime, title, thumb, url, type,
     * commentTotal. Changing one side without the other shifts every later field into the wrong
     * slot.
     */
    protected ArticleSummary(Parcel in) {
        this.focusId = in.readString();
        this.columnId = in.readString();
        this.articleId = in.readString();
        this.pos = in.readString();
        this.ctime = in.readString();
        this.title = in.readString();
        this.thumb = in.readString();
        this.url = in.readString();
        this.type = in.readString();
        this.commentTotal = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the parcel constructor.
        dest.writeString(focusId);
        dest.writeString(columnId);
        dest.writeString(articleId);
        dest.writeString(pos);
        dest.writeString(ctime);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(commentTotal);
    }

    public static final Creator<ArticleSummary> CREATOR = new Creator<ArticleSummary>() {
        @Override
        public ArticleSummary createFromParcel(Parcel source) {
            return new ArticleSummary(source);
        }

        @Override
        public ArticleSummary[] newArray(int size) {
            return new ArticleSummary[size];
        }
    };

    /**
     * type is not compared, so two summaries that differ only in type are equal. TextUtils.equals
     * treats two null strings as equal, and an object of any other class gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ArticleSummary) {
            ArticleSummary article = (ArticleSummary) o;
            return (TextUtils.equals(this.focusId, article.focusId))
                    && (TextUtils.equals(this.columnId, article.columnId))
                    && (TextUtils.equals(this.articleId, article.articleId))
                    && (TextUtils.equals(this.pos, article.pos))
                    && (TextUtils.equals(this.ctime, article.ctime))
                    && (TextUtils.equals(this.title, article.title))
                    && (TextUtils.equals(this.thumb, article.thumb))
                    && (TextUtils.equals(this.url, article.url))
                    && (TextUtils.equals(this.commentTotal, article.commentTotal));
        }
        return false;
    }
}
