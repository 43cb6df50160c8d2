/*
 * Task response that adds a user record, a score-task object and two tip strings to the base
 * fields, and carries them through a Parcel.
 */
package com.weltator.onfire.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class TaskResponse extends BaseResponse2 {

    @SerializedName("data")
    public UserInfo2 data;

    @SerializedName("scoreTask")
    public ScoreInfo scoreTask;

    @SerializedName("mallTips")
    public String mallTips;

    @SerializedName("shareTips")
    public String shareTips;

    public TaskResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then data, scoreTask, mallTips and shareTips; the Parcel
        // constructor reads them in this same order after super(in).
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.scoreTask, flags);
        dest.writeString(this.mallTips);
        dest.writeString(this.shareTips);
    }

    protected TaskResponse(Parcel in) {
        super(in);
        // Each nested object is rebuilt with its own class loader; a null value on the write side
        // comes back as null.
        this.data = in.readParcelable(UserInfo2.class.getClassLoader());
        this.scoreTask = in.readParcelable(ScoreInfo.class.getClassLoader());
        this.mallTips = in.readString();
        this.shareTips = in.readString();
    }

    public static final Creator<TaskResponse> CREATOR = new Creator<TaskResponse>() {
        @Override
        public TaskResponse createFromParcel(Parcel source) {
            return new TaskResponse(source);
        }

        @Override
        public TaskResponse[] newArray(int size) {
            return new TaskResponse[size];
        }
    };
}
