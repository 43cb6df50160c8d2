/*
 * Gson model of a follow-status reply: a state code and a user count kept as a string, plus a rank
 * item for the user.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class FollowStatusResponse extends BaseResponse2 {

    @SerializedName("data")
    public FollowStatus data;
    @SerializedName("userInfo")
    public RankResponse.RankItem userInfo;

    public class FollowStatus {

        @SerializedName("state")
        public int state;
        @SerializedName("usercount")
        public String usercount;
    }
}
