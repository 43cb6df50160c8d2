/*
 * Models a match schedule as days, each holding matches with teams, scores, live sources and a
 * post-vs record. Every type here implements Serializable, so any nested type added later must do
 * so too for the schedule to serialize. Match bases ordering, equality and hashing on its id:
 * compareTo sorts by start time with id deciding ties, while equals and hashCode look only at id.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unlike the other responses, this one does not extend BaseResponse2, so it carries only the data
 * array.
 */
public class ScheduleResponse implements Serializable {
    public static class PostVs implements Serializable {
        @SerializedName("homeId")
        public String homeId;
        @SerializedName("awayId")
        public String awayId;
        @SerializedName("homeWin")
        public String homeWin;
        @SerializedName("awayWin")
        public String awayWin;
    }

    public static class LiveSource implements Serializable {
        @SerializedName("liveName")
        public String liveName;
        @SerializedName("liveUrl")
        public String liveUrl;
    }

    public static class Team implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public static class TicketTeam implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("ticketUrl")
        public String ticketUrl;
    }

    public static class Match implements Serializable, Comparable {
        @SerializedName("id")
        public String id;
        @SerializedName("startTime")
        public long startTime;
        @SerializedName("homeId")
        public String homeId;
        @SerializedName("awayId")
        public String awayId;
        @SerializedName("period")
        public String period;
        @SerializedName("homeScore")
        public String homeScore;
        @SerializedName("awayScore")
        public String awayScore;
        /**
         * homeTeam is a TicketTeam, which adds ticketUrl, while awayTeam is a plain Team with only
         * id and name.
         */
        @SerializedName("homeTeam")
        public TicketTeam homeTeam;
        @SerializedName("awayTeam")
        public Team awayTeam;
        @SerializedName("postVs")
        public PostVs postVs;
        @SerializedName("seasonType")
        public String seasonType;
        @SerializedName("status")
        public String status;
        @SerializedName("hotIndex")
        public int hotIndex;
        @SerializedName("date_num")
        public String dateNum;

        @SerializedName("hasLottery")
        public boolean hasLottery;

        /**
         * The field stays serializable because ArrayList and LiveSource both implement
         * Serializable.
         */
        @SerializedName("liveSource")
        public ArrayList<LiveSource> liveSource = new ArrayList<>();

        /**
         * Comparable is raw, so compareTo accepts any Object and throws ClassCastException for
         * anything that is not a Match.
         */
        @Override
        public int compareTo(Object other) {
            return compareStartTime((Match) other);
        }

        /**
         * The same id returns 0 whatever the times. Otherwise startTime 100 against 200 gives -1,
         * and 200 against 100 gives 1. Equal times with different ids are ordered by id.
         */
        public int compareStartTime(Match other) {
            // Checking id first makes compareStartTime return 0 exactly when equals returns true.
            if (other.id.equals(id))
                return 0;
            if (Long.valueOf(startTime) < Long.valueOf(other.startTime))
                return -1;
            if (Long.valueOf(startTime) > Long.valueOf(other.startTime))
                return 1;
            // For example, two matches at startTime 100 with ids "a" and "b" get a negative value
            // from String.compareTo, so "a" sorts first.
            return id.compareTo(other.id);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Match))
                return false;
            Match o = (Match) other;
            // Only id decides equality. Two Match objects with different scores or status but the
            // same id are equal.
            return id.equals(o.id);
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0, and equal ids give equal hashes, which keeps hashCode in line
            // with equals.
            return id == null ? 0 : id.hashCode();
        }
    }

    public static class MatchDay implements Serializable {
        @SerializedName("date")
        public String date;
        /**
         * A day whose JSON omits matches iterates as empty, but an explicit JSON null still yields
         * null.
         */
        @SerializedName("matches")
        public ArrayList<Match> matches = new ArrayList<Match>();
    }

    @SerializedName("data")
    public ArrayList<MatchDay> days = new ArrayList<MatchDay>();
}
