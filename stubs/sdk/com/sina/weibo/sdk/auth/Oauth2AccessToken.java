// Stand-in (plain) for the Sina Weibo SDK's Oauth2AccessToken: the token fields of an auth result
// bundle (uid, access_token, refresh_token, expires_in in seconds).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads the token fields from an auth bundle; an expires_in of "3600" puts the expiry an hour past
 * parsing, and a missing one leaves 0, so isSessionValid is false.
 */
public class Oauth2AccessToken {
    private String uid;
    private String token;
    private String refreshToken;
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Oauth2AccessToken t = new Oauth2AccessToken();
        t.uid = bundle.getString("uid");
        t.token = bundle.getString("access_token");
        t.refreshToken = bundle.getString("refresh_token");
        String expiresIn = bundle.getString("expires_in");
        t.expiresTime = TextUtils.isEmpty(expiresIn) ? 0
                : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        return t;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
