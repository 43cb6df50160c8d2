/*
 * Gson maps data into a list that pairs a string onfire value with a FeedResponse.HotUser. The
 * list starts empty when data is absent.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OnFireUserResponse extends BaseResponse2 {

    public class OnFireUser {

        @SerializedName("onfire")
        public String onfire;

        @SerializedName("user")
        public FeedResponse.HotUser user;

    }

    @SerializedName("data")
    public List<OnFireUser> users = new ArrayList<OnFireUser>();
}
