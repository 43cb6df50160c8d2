// Stand-in (plain) for the Sina Weibo SDK's SsoHandler. This build reaches no Weibo client nor
// login page: authorize answers its listener with a WeiboException, unless a test has handed in the
// answer through answerNextAuthorize.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    static Bundle nextAnswer;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** For tests only: the next authorize completes with these values (uid, access_token, refresh_token, expires_in). */
    public static void answerNextAuthorize(Bundle values) {
        nextAnswer = values;
    }

    public void authorize(WeiboAuthListener listener) {
        Bundle answer = nextAnswer;
        nextAnswer = null;
        if (answer == null) {
            listener.onWeiboException(new WeiboException("Weibo login is not available in this build"));
        } else {
            listener.onComplete(answer);
        }
    }

    /** No authorization is ever pending, so there is no result to take. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
