/*
 * Gson target whose "data" object is a user profile. The profile holds banner, onfire, screen
 * name, avatar URL, sex, city, intro, vtype and creation time as strings, plus an int rank and a
 * friend flag.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse extends BaseResponse2 {

    @SerializedName("data")
    public UserProfile data;

    public static class UserProfile {

        @SerializedName("banner")
        public String banner;

        @SerializedName("onfire")
        public String onfire;

        /**
         * rank is an int, so it reads as 0 when the JSON lacks it.
         */
        @SerializedName("rank")
        public int rank;

        @SerializedName("userid")
        public String userId;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("headimgurl")
        public String headImageUrl;

        @SerializedName("sex")
        public String sex;

        @SerializedName("city")
        public String city;

        @SerializedName("intro")
        public String intro;

        @SerializedName("vtype")
        public String vtype;

        @SerializedName("ctime")
        public String createTime;

        /**
         * Maps "is_friend" to a boolean, which stays false when the key is absent.
         */
        @SerializedName("is_friend")
        public boolean isFriend;
    }

}
