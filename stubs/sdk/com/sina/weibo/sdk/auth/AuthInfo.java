// Stand-in (plain) for the Sina Weibo SDK's AuthInfo: app key, redirect URL and scope of a login.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
