/*
 * Persists a Weibo Oauth2AccessToken in private SharedPreferences and rebuilds it when asked.
 * saveToken stores the uid, access token and refresh token under fixed keys. getToken reads the
 * same keys into a Bundle and lets the Weibo SDK parse it.
 */
package com.weltator.onfire.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token of the last authorization, so that a later share can use it.
 */
public class TokenStore {
    private static final String PREFS = "weibo_token";

    public static void saveToken(Context context, Oauth2AccessToken token) {
        // A null token leaves any earlier saved token in place.
        if (token == null) {
            return;
        }
        // apply() writes to disk asynchronously, but getToken sees the new values in memory right
        // away.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .apply();
    }

    /** The kept token, or null before the first authorization. */
    public static Oauth2AccessToken getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Only the presence of access_token decides whether a token is returned.
        if (!prefs.contains("access_token")) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", prefs.getString("uid", null));
        bundle.putString("access_token", prefs.getString("access_token", null));
        bundle.putString("refresh_token", prefs.getString("refresh_token", null));
        return Oauth2AccessToken.parseAccessToken(bundle);
    }
}
