/*
 * Play-by-play feed parsed by Gson: data becomes a list of PlayEvent entries, each carrying score,
 * clock, team and text fields plus optional comment, vote and article attachments. PlayEvent
 * identity and ordering both hinge on sequenceNum. Sorting the list puts the highest sequence
 * number first, and equality and hashing treat events with equal sequenceNum strings as the same.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayByPlayData {

    /**
     * One answer in a vote. num is parsed as a float, and parentId uses the same pid key as
     * VoteInfo.
     */
    public static class VoteOption {
        @SerializedName("kid")
        public String optionId;
        @SerializedName("name")
        public String name;
        @SerializedName("num")
        public float num;
        @SerializedName("pid")
        public String parentId;
    }

    public static class VoteInfo {
        @SerializedName("pid")
        public String pid;
        @SerializedName("title")
        public String title;
        @SerializedName("voteAnswer")
        public List<VoteOption> voteAnswer;
    }

    public static class ArticleRef {
        @SerializedName("articleid")
        public String articleId;

        @SerializedName("title")
        public String title;
    }

    public static class UserRef {
        @SerializedName("screen_name")
        public String screenName;
    }

    public static class CommentItem {
        @SerializedName("content")
        public String content;

        @SerializedName("userInfo")
        public UserRef userInfo;
    }

    public static class PlayEvent implements Comparable {

        @SerializedName("status")
        public String status;
        @SerializedName("id")
        public long id;

        @SerializedName("homeScore")
        public String homeScore;

        @SerializedName("awayScore")
        public String awayScore;

        @SerializedName("sequenceNum")
        public String sequenceNum;

        @SerializedName("etype")
        public String eventType;

        @SerializedName("minute")
        public String minute;

        @SerializedName("second")
        public String second;

        @SerializedName("teamid")
        public String teamId;
        @SerializedName("teamName")
        public String teamName;

        @SerializedName("text")
        public String text;

        @SerializedName("quarter")
        public String quarter;

        @SerializedName("url")
        public String url;

        @SerializedName("comment")
        public CommentItem comment;

        @SerializedName("voteInfo")
        public VoteInfo voteInfo;

        @SerializedName("article")
        public ArticleRef article;


        /**
         * Casts to PlayEvent, so comparing with any other type throws ClassCastException.
         */
        @Override
        public int compareTo(final Object another) {
            // reverse order
            return compareBySequenceNum((PlayEvent) another);
        }

        /**
         * Parses both strings as Double so the order is numeric: "10" ranks above "9", which a
         * plain string comparison would reverse. A null or non-numeric sequenceNum makes
         * Double.valueOf throw.
         */
        public int compareBySequenceNum(final PlayEvent another) {
            Double anotherSequenceNum = Double.valueOf(another.sequenceNum);
            Double mySequenceNum = Double.valueOf(this.sequenceNum);

            // desc
            return mySequenceNum > anotherSequenceNum ? -1 : mySequenceNum < anotherSequenceNum ? 1 : 0;

        }

        /**
         * Equality uses only the sequenceNum text; every other field, including id, is ignored.
         */
        @Override
        public boolean equals(final Object o) {
            if (!(o instanceof PlayEvent)) {
                return false;
            }
            PlayEvent casted = (PlayEvent) o;
            return casted.sequenceNum.equals(sequenceNum);
        }

        @Override
        public int hashCode() {
            return sequenceNum == null ? 0 : sequenceNum.hashCode();
        }

    }

    /**
     * Starts empty, so a missing data key leaves an empty event list.
     */
    @SerializedName("data")
    public ArrayList<PlayEvent> events = new ArrayList<PlayEvent>();
}
