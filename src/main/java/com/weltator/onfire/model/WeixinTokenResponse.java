package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's OAuth token answer (access_token and refresh_token calls). A successful answer carries
 * no errcode, so errorCode starts as "0".
 */
public class WeixinTokenResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("openid")
    public String openId;

    @SerializedName("errcode")
    public String errorCode = "0";
}
