/*
 * Holds one news row (id, article id, type, summary, title) and can pass between Android
 * components as a Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must keep the same field order. CREATOR is the factory Android uses to rebuild an
 * item.
 */
package com.weltator.onfire.database.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filled from a Parcel, or by NewsDao from a row.
 */
public class NewsItem implements Parcelable {

    private Long id;
    private String articleId;
    private Integer type;
    private String summary;
    private String title;

    public NewsItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long and Integer so that a null id or type survives the
        // round trip; writeString already handles null strings.
        dest.writeValue(this.id);
        dest.writeString(this.articleId);
        dest.writeValue(this.type);
        dest.writeString(this.summary);
        dest.writeString(this.title);
    }

    protected NewsItem(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.articleId = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.summary = in.readString();
        this.title = in.readString();
    }

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override public NewsItem createFromParcel(Parcel source) { return new NewsItem(source); }

        @Override public NewsItem[] newArray(int size) { return new NewsItem[size]; }
    };
}
