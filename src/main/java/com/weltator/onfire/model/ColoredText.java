/*
 * Gson model pairing a text with a color string, parcelable so it can travel in Android bundles.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ColoredText implements Parcelable {
    @SerializedName("text")
    public String text;
    @SerializedName("color")
    public String color;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before color, and the Parcel constructor reads them back in that same
        // order; a null string in either field comes back null.
        dest.writeString(this.text);
        dest.writeString(this.color);
    }

    public ColoredText() {
    }

    protected ColoredText(Parcel in) {
        this.text = in.readString();
        this.color = in.readString();
    }

    public static final Creator<ColoredText> CREATOR = new Creator<ColoredText>() {
        public ColoredText createFromParcel(Parcel source) {
            return new ColoredText(source);
        }

        public ColoredText[] newArray(int size) {
            return new ColoredText[size];
        }
    };
}
