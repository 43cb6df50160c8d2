// Stand-in (plain) for QQ connect's QQToken. No login happens in this build, so it holds no token.
package com.tencent.connect.auth;

public class QQToken {
    public String getAccessToken() {
        return null;
    }
}
