/*
 * Match model that Gson fills from JSON and that passes between Android components as a
 * Parcelable. The nested TeamInfo and LiveSource types go inside the match parcel through their
 * own writeToParcel and CREATOR. So each class's reader must consume fields in exactly the order
 * its writer emits them. A null start time travels as the long -1.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class Match implements Parcelable {

    /**
     * Team identity inside a match. Its parcel holds name then id, the reverse of the field
     * declaration order.
     */
    public static class TeamInfo implements Parcelable {

        public static final Creator<TeamInfo> CREATOR = new Creator<TeamInfo>() {
            @Override
            public TeamInfo createFromParcel(final Parcel in) {
                return new TeamInfo(in);
            }

            @Override
            public TeamInfo[] newArray(final int size) {
                return new TeamInfo[size];
            }
        };
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        protected TeamInfo(Parcel parcel) {
            name = parcel.readString();
            id = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, int flag) {
            dest.writeString(name);
            dest.writeString(id);
        }

    }

    /**
     * A named stream link for a match, parceled as liveName then liveUrl.
     */
    public static class LiveSource implements Parcelable {

        public static final Creator<LiveSource> CREATOR = new Creator<LiveSource>() {
            @Override
            public LiveSource createFromParcel(final Parcel in) {
                return new LiveSource(in);
            }

            @Override
            public LiveSource[] newArray(final int size) {
                return new LiveSource[size];
            }
        };
        @SerializedName("liveUrl")
        public String liveUrl;
        @SerializedName("liveName")
        public String liveName;

        protected LiveSource(Parcel parcel) {
            liveName = parcel.readString();
            liveUrl = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(liveName);
            dest.writeString(liveUrl);
        }

    }

    /**
     * Odds block mapped from the postVs key. Its writer emits homeWin, awayWin, awayId, homeId in
     * that order.
     */
    public static class MatchOdds implements Parcelable {

        @SerializedName("awayId")
        public String awayId;
        @SerializedName("homeId")
        public String homeId;
        @SerializedName("awayWin")
        public String awayWin;
        @SerializedName("homeWin")
        public String homeWin;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(homeWin);
            dest.writeString(awayWin);
            dest.writeString(awayId);
            dest.writeString(homeId);
        }

    }

    protected Match(final Parcel in) {
        // read in the same order as writeToParcel writes
        matchId = in.readString();
        homeId = in.readString();
        period = in.readString();
        awayId = in.readString();
        // -1 marks a missing date. For example, a written 1500000000000 comes back as a Date for
        // that epoch millisecond, while -1 gives null.
        long time = in.readLong();
        startTime = time != -1 ? new Date(time) : null;
        status = in.readString();
        homeScore = in.readString();
        awayScore = in.readString();
        title = in.readString();
        // Away before home, matching writeToParcel. A team written as null comes back null.
        awayTeam = in.readParcelable(TeamInfo.class.getClassLoader());
        homeTeam = in.readParcelable(TeamInfo.class.getClassLoader());
        // readList appends into the existing list. liveSources is already non-null here because
        // field initializers run before the constructor body, wherever they sit in the source.
        in.readList(liveSources, LiveSource.class.getClassLoader());
    }

    @SerializedName("homeTeam")
    public TeamInfo homeTeam;
    @SerializedName("awayTeam")
    public TeamInfo awayTeam;
    @SerializedName("postVs")
    public MatchOdds odds;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String matchId;
    @SerializedName("homeId")
    public String homeId;
    @SerializedName("awayId")
    public String awayId;
    /**
     * Gson turns the startTime value into a Date using its configured date handling. The parcel
     * carries it as epoch milliseconds.
     */
    @SerializedName("startTime")
    public Date startTime;
    @SerializedName("status")
    public String status;
    @SerializedName("period")
    public String period;
    @SerializedName("homeScore")
    public String homeScore;
    @SerializedName("awayScore")
    public String awayScore;
    @SerializedName("seasonType")
    public String seasonType;
    /**
     * Starts as an empty list so the Parcel constructor can append into it and code iterating a
     * match without sources sees no elements. Gson replaces it with the parsed list when the key
     * is present.
     */
    @SerializedName("liveSource")
    public ArrayList<LiveSource> liveSources = new ArrayList<LiveSource>();
    public static final Parcelable.Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(final Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(final int size) {
            return new Match[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flag) {
        // Each write here has a matching read at the same position in the Parcel constructor. A
        // new field must go into both in the same slot.
        dest.writeString(matchId);
        dest.writeString(homeId);
        dest.writeString(period);
        dest.writeString(awayId);
        dest.writeLong(startTime != null ? startTime.getTime() : -1);
        dest.writeString(status);
        dest.writeString(homeScore);
        dest.writeString(awayScore);
        dest.writeString(title);
        dest.writeParcelable(awayTeam, flag);
        dest.writeParcelable(homeTeam, flag);
        dest.writeList(liveSources);
    }

}
