/*
 * Response whose data object holds the session token and user id returned at login.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse2 {

    @SerializedName("data")
    public LoginData data;

    public static class LoginData {
        @SerializedName("token")
        public String token;

        @SerializedName("userId")
        public String userId;
    }
}
