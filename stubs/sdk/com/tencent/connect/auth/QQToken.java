// Stand-in (plain) for QQ connect's QQToken: the access token of the last login, none before it.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
