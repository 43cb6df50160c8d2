/*
 * Page of comments with a total count, a hot list, the main list and a next-page cursor, parsed
 * from JSON and passed between components as a Parcelable built on the base response fields.
 */
package com.weltator.onfire.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentPage extends BaseResponse2 {
    @SerializedName("total")
    public int total;

    @SerializedName("hot")
    public ArrayList<Comment> hot = new ArrayList<>();

    @SerializedName("data")
    public ArrayList<Comment> data = new ArrayList<>();

    @SerializedName("next_offset")
    public String nextOffset;

    public CommentPage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, so the Parcel constructor's super(in) reads them before the fields
        // here.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        // Each typed list is written as a count followed by each Comment; createTypedArrayList
        // reads it back with Comment.CREATOR, and a null list returns as null.
        dest.writeTypedList(this.hot);
        dest.writeTypedList(this.data);
        dest.writeString(this.nextOffset);
    }

    protected CommentPage(Parcel in) {
        super(in);
        this.total = in.readInt();
        this.hot = in.createTypedArrayList(Comment.CREATOR);
        this.data = in.createTypedArrayList(Comment.CREATOR);
        this.nextOffset = in.readString();
    }

    public static final Creator<CommentPage> CREATOR = new Creator<CommentPage>() {
        @Override
        public CommentPage createFromParcel(Parcel source) {
            return new CommentPage(source);
        }

        @Override
        public CommentPage[] newArray(int size) {
            return new CommentPage[size];
        }
    };
}
