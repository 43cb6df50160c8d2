package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Written with Java serialization as a whole graph. Every type a Match reaches implements
 * Serializable; a new field of a non-serializable type makes writing fail with
 * NotSerializableException.
 */
public class ScheduleResponse implements Serializable {
    public static class PostVs implements Serializable {
        @c_2(a = "homeId")
        public String homeId;
        @c_2(a = "awayId")
        public String awayId;
        @c_2(a = "homeWin")
        public String homeWin;
        @c_2(a = "awayWin")
        public String awayWin;
    }

    public static class LiveSource implements Serializable {
        @c_2(a = "liveName")
        public String liveName;
        @c_2(a = "liveUrl")
        public String liveUrl;
    }

    public static class Team implements Serializable {
        @c_2(a = "id")
        public String id;
        @c_2(a = "name")
        public String name;
    }

    public static class TicketTeam implements Serializable {
        @c_2(a = "id")
        public String id;
        @c_2(a = "name")
        public String name;
        @c_2(a = "ticketUrl")
        public String ticketUrl;
    }

    /**
     * Raw Comparable: ordering follows startTime, while id alone decides equality.
     */
    public static class Match implements Serializable, Comparable {
        @c_2(a = "id")
        public String id;
        @c_2(a = "startTime")
        public long startTime;
        @c_2(a = "homeId")
        public String homeId;
        @c_2(a = "awayId")
        public String awayId;
        @c_2(a = "period")
        public String period;
        @c_2(a = "homeScore")
        public String homeScore;
        @c_2(a = "awayScore")
        public String awayScore;
        /**
         * homeTeam is a TicketTeam carrying ticketUrl, while awayTeam is a plain Team.
         */
        @c_2(a = "homeTeam")
        public TicketTeam homeTeam;
        @c_2(a = "awayTeam")
        public Team awayTeam;
        @c_2(a = "postVs")
        public PostVs postVs;
        @c_2(a = "seasonType")
        public String seasonType;
        @c_2(a = "status")
        public String status;
        @c_2(a = "hotIndex")
        public int hotIndex;
        @c_2(a = "date_num")
        public String dateNum;

        @c_2(a = "hasLottery")
        public boolean hasLottery;

        /**
         * Starts empty, so a freshly constructed Match has a non-null list.
         */
        @c_2(a = "liveSource")
        public ArrayList<LiveSource> liveSource = new ArrayList<>();

        @Override
        public int compareTo(Object other) {
            return compareStartTime((Match) other);
        }

        /**
         * The same id returns 0 whatever the times. Otherwise startTime 100 against 200 gives -1,
         * and 200 against 100 gives 1. Equal times with different ids also give 1.
         */
        public int compareStartTime(Match other) {
            if (other.id.equals(id))
                return 0;
            if (Long.valueOf(startTime) < Long.valueOf(other.startTime))
                return -1;
            return 1;
        }

        /**
         * Uses id alone, matching the 0 case of compareStartTime. startTime and scores are
         * ignored.
         */
        @Override
        public boolean equals(Object other) {
            Match o = (Match) other;
            return id.equals(o.id);
        }
    }

    public static class MatchDay implements Serializable {
        @c_2(a = "date")
        public String date;
        @c_2(a = "matches")
        public ArrayList<Match> matches = new ArrayList<Match>();
    }

    @c_2(a = "data")
    public ArrayList<MatchDay> days = new ArrayList<MatchDay>();
}
