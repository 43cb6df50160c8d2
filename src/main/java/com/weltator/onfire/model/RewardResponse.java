/*
 * Holds notification and user counters read from "data", together with per-category switches that
 * decide which counts matter. hasNotifications() combines counts and switches, clear() zeroes the
 * counters, and a Parcel round trip carries nine of the counters in a fixed order.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardResponse extends BaseResponse2 {

    @SerializedName("data")
    public RewardCounts data;

    public static class RewardCounts implements Parcelable {
        @SerializedName("chat")
        public int chat;

        @SerializedName("follower")
        public int follower;

        @SerializedName("reply")
        public int reply;

        @SerializedName("praise")
        public int praise;

        @SerializedName("sys")
        public int sys;

        @SerializedName("at")
        public int at;

        // Not part of the JSON or the parcel; only reset by clear()
        public int localCount;

        /**
         * The _on flags start true on every construction, including the Parcel constructor,
         * because field initializers run there too. They are neither parceled nor reset by
         * clear().
         */
        public boolean chat_on = true;

        public boolean follower_on = true;

        public boolean reply_on = true;

        public boolean praise_on = true;

        public boolean sys_on = true;

        public boolean at_on = true;

        public boolean reward_on = true;

        @SerializedName("user_post_count")
        public int userPostCount;

        @SerializedName("user_friend_count")
        public int userFriendCount;

        @SerializedName("user_follower_count")
        public int userFollowerCount;

        @SerializedName("reward")
        public int reward;

        public RewardCounts() {

        }

        /**
         * Only follower_on is consulted: the follower count is ignored when it is off, while every
         * other count is checked regardless of its flag. Example: follower=3, follower_on=false
         * and everything else 0 gives false; adding reward=1 gives true. The test is != 0, so
         * negative counts also register. localCount and the user_* counts play no part.
         */
        public boolean hasNotifications() {
            int folow = follower_on ? follower : 0;
            return chat != 0 || folow != 0 || reply != 0 || praise != 0 || sys != 0 || at != 0 || reward != 0;
        }

        /**
         * Zeroes every counter, including localCount, but leaves the _on flags as they are.
         */
        public void clear() {
            chat = follower = reply = praise = sys = at = localCount = 0;
            userPostCount = userFriendCount = userFollowerCount = reward = 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine ints are written in this order, and the Parcel constructor must read them back
            // in the same order. at and localCount are not written, so they come back as 0.
            dest.writeInt(this.chat);
            dest.writeInt(this.follower);
            dest.writeInt(this.reply);
            dest.writeInt(this.praise);
            dest.writeInt(this.sys);
            dest.writeInt(this.userPostCount);
            dest.writeInt(this.userFriendCount);
            dest.writeInt(this.userFollowerCount);
            dest.writeInt(this.reward);
        }

        /**
         * Mirrors writeToParcel field for field, so any new field must be added at the same
         * position in both methods.
         */
        protected RewardCounts(Parcel in) {
            this.chat = in.readInt();
            this.follower = in.readInt();
            this.reply = in.readInt();
            this.praise = in.readInt();
            this.sys = in.readInt();
            this.userPostCount = in.readInt();
            this.userFriendCount = in.readInt();
            this.userFollowerCount = in.readInt();
            this.reward = in.readInt();
        }

        public static final Parcelable.Creator<RewardCounts> CREATOR = new Parcelable.Creator<RewardCounts>() {
            public RewardCounts createFromParcel(Parcel source) {
                return new RewardCounts(source);
            }

            public RewardCounts[] newArray(int size) {
                return new RewardCounts[size];
            }

        };
    }
}
