/*
 * Gson maps the response's data into TeamDetail, which groups a list of match summaries, an owner
 * and members with a memberOffset, an isIn flag and a lineup of players. Only LineupPlayer can be
 * parceled; the other nested types are plain Gson targets.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetailResponse extends BaseResponse2 {

    /**
     * A lighter match record than Match: startTime is a raw long number from JSON rather than a
     * Date, and both teams are TeamRef id and name pairs.
     */
    public static class MatchSummary {
        @SerializedName("id")
        public String id;

        @SerializedName("homeId")
        public String homeId;

        @SerializedName("awayId")
        public String awayId;

        @SerializedName("startTime")
        public long startTime;

        @SerializedName("seasonType")
        public String seasonType;

        @SerializedName("status")
        public String status;

        @SerializedName("period")
        public String period;

        @SerializedName("homeScore")
        public String homeScore;

        @SerializedName("awayScore")
        public String awayScore;

        @SerializedName("homeTeam")
        public TeamRef homeTeam;

        @SerializedName("awayTeam")
        public TeamRef awayTeam;

    }

    public class TeamRef {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public class TeamDetail {

        @SerializedName("matchList")
        public List<MatchSummary> matchList;

        /**
         * Primitive, so it reads false when the key is absent.
         */
        @SerializedName("isIn")
        public boolean isIn;

        @SerializedName("owner")
        public MemberUser owner;

        @SerializedName("memberOffset")
        public String memberOffset;

        @SerializedName("members")
        public List<MemberUser> members;

        @SerializedName("lineup")
        public List<LineupPlayer> lineup;
    }

    /**
     * A lineup player, parceled as id, lastName, then lateStats. The Parcel constructor reads them
     * back in that same order.
     */
    public static class LineupPlayer implements Parcelable {

        @SerializedName("id")
        public String id;

        /**
         * Written with writeParcelable, so PlayerStats must implement Parcelable. A null value
         * round-trips as null.
         */
        @SerializedName("lateStats")
        public PlayerStats lateStats;

        @SerializedName("lastName")
        public String lastName;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * No-arg constructor for Gson and direct construction, alongside the protected Parcel
         * constructor that CREATOR uses.
         */
        public LineupPlayer() {
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(id);
            dest.writeString(lastName);
            dest.writeParcelable(lateStats, flags);
        }

        protected LineupPlayer(final Parcel in) {
            id = in.readString();
            lastName = in.readString();
            lateStats = in.readParcelable(PlayerStats.class.getClassLoader());
        }

        public static final Creator<LineupPlayer> CREATOR = new Creator<LineupPlayer>() {
            @Override
            public LineupPlayer createFromParcel(final Parcel in) {
                return new LineupPlayer(in);
            }

            @Override
            public LineupPlayer[] newArray(final int size) {
                return new LineupPlayer[size];
            }
        };
    }

    /**
     * Used for both owner and members. userId and screenName come from the keys userid and
     * screen_name.
     */
    public class MemberUser {
        @SerializedName("screen_name")
        public String screenName;
        @SerializedName("headimgurl")
        public String headImgUrl;
        @SerializedName("userid")
        public String userId;

    }

    @SerializedName("data")
    public TeamDetail detail;
}
