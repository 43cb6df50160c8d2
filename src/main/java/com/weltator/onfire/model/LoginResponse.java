package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * Login result. data holds the token and userId together.
 */
public class LoginResponse extends BaseResponse2 {

    @c_2(a = "data")
    public LoginData data;

    public static class LoginData {
        @c_2(a = "token")
        public String token;

        @c_2(a = "userId")
        public String userId;
    }
}
