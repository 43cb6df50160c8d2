// Stand-in (plain) for QQ connect's Tencent. This build reaches no QQ client: login and the shares
// answer their listener with a UiError, unless a test has handed in the answer through answerNext,
// and no result ever comes back through an activity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    static JSONObject nextAnswer;

    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** For tests only: the next login or share completes with this answer (a login's: openid, access_token). */
    public static void answerNext(JSONObject answer) {
        nextAnswer = answer;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = takeAnswer();
        if (answer == null) {
            listener.onError(new UiError(-1, "QQ login is not available in this build"));
            return;
        }
        token.setAccessToken(answer.optString("access_token"));
        listener.onComplete(answer);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(listener, "QQ sharing is not available in this build");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(listener, "Qzone sharing is not available in this build");
    }

    private static JSONObject takeAnswer() {
        JSONObject answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }

    private static void share(IUiListener listener, String error) {
        JSONObject answer = takeAnswer();
        if (answer == null) {
            listener.onError(new UiError(-1, error));
        } else {
            listener.onComplete(answer);
        }
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
    }
}
