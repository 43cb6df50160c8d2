// Stand-in (plain) for the shop web SDK's user registration request: the app user's id, nickname
// and gender that the shop page is opened for.
package com.mall.sdk;

public class OrderRequest {
    String userId;
    String nickName;
    int gender;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
