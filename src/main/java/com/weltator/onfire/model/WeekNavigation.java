/*
 * Three week labels, last, now and next, read by Gson and passed between components as a
 * Parcelable. The writer and the Parcel constructor handle the strings in the same last, now, next
 * order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WeekNavigation implements Parcelable {

    /**
     * Public no-arg constructor for Gson; CREATOR uses the protected Parcel constructor instead.
     */
    public WeekNavigation() {
    }

    @SerializedName("last")
    public String lastWeek;
    @SerializedName("now")
    public String currentWeek;
    @SerializedName("next")
    public String nextWeek;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // The order must stay lastWeek, currentWeek, nextWeek to match the Parcel constructor.
        dest.writeString(lastWeek);
        dest.writeString(currentWeek);
        dest.writeString(nextWeek);
    }

    protected WeekNavigation(final Parcel in) {
        lastWeek = in.readString();
        currentWeek = in.readString();
        nextWeek = in.readString();
    }

    public static final Creator<WeekNavigation> CREATOR = new Creator<WeekNavigation>() {
        @Override
        public WeekNavigation createFromParcel(final Parcel in) {
            return new WeekNavigation(in);
        }

        @Override
        public WeekNavigation[] newArray(final int size) {
            return new WeekNavigation[size];
        }
    };
}
