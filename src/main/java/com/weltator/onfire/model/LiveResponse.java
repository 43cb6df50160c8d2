/*
 * Gson model of a live-room reply: the room record under data and a liveContent string beside it
 * at the top level.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class LiveResponse extends BaseResponse2 {

    @SerializedName("data")
    public LiveRoom data;

    @SerializedName("liveContent")
    public String liveContent;

    public class LiveRoom {

        @SerializedName("id")
        public String id;
        @SerializedName("userid")
        public String userid;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("name")
        public String name;
        /**
         * The viewer count arrives as a string, not a number.
         */
        @SerializedName("usercount")
        public String usercount;
        @SerializedName("steamid")
        public String steamid;
        @SerializedName("userInfo")
        public LiveUser userInfo;
        @SerializedName("shareTitle")
        public String shareTitle;
        @SerializedName("shareSummary")
        public String shareSummary;
    }

    public class LiveUser {

        /**
         * The JSON key screen_name maps to the camel-case field screenName; a room's userInfo
         * holds this object.
         */
        @SerializedName("screen_name")
        public String screenName;
    }
}
