/*
 * Gson target for a response whose "data" array lists activity entries. Each entry has a time, a
 * text, a name and a brief user record with an avatar URL and a screen name.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivityPage extends BaseResponse2 {

    @SerializedName("data")
    public List<ActivityItem> items = new ArrayList<>();

    public class ActivityItem {

        @SerializedName("ctime")
        public String createTime;

        @SerializedName("des")
        public String description;

        @SerializedName("name")
        public String name;

        @SerializedName("userInfo")
        public UserBrief userInfo;

    }

    public class UserBrief {

        @SerializedName("headimgurl")
        public String headImageUrl;

        @SerializedName("screen_name")
        public String screenName;

    }

}
