/*
 * Runs Weibo SSO login and turns the resulting token into an app session. login authorizes through
 * an SsoHandler, stores a usable token and calls apiService.preLogin. The server's status code
 * then decides between opening registration, saving the session and showing a failure toast. The
 * hosting activity must forward onActivityResult here, or the SSO result never reaches the
 * listener.
 */
package com.weltator.onfire.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltator.onfire.App;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.ui.login.RegisterActivity;
import com.weltator.onfire.util.ToastUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import de.greenrobot.event.EventBus;

public class WeiboLoginHelper {

  /**
   * Created in login from the first activity passed, then reused by later calls even when they
   * pass a different activity.
   */
  private SsoHandler ssoHandler;

  private AuthInfo authInfo;

  /**
   * Set on each completed authorization and read again inside the preLogin response handler.
   */
  private Oauth2AccessToken accessToken;


  /**
   * Package-private so the members injector can assign it; the injected fields are used by login's
   * callbacks.
   */
  AppSettings userSession;

  ApiService apiService;

  PushIdReporter accountManager;

  public WeiboLoginHelper() {
    // Asks the app component to inject this instance before anything else runs, because login's
    // callbacks rely on the injected fields.
    AppComponentProvider.getComponent().inject(this);

    authInfo = new AuthInfo(App.getInstance(), "YOUR_WEIBO_APP_KEY", "http://www.sharehost.example",
        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Before the first login there is no handler, so the result is ignored.
    if (ssoHandler != null) {
      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }

  public void login(final Activity activity) {


    if (ssoHandler == null && authInfo != null) {
      ssoHandler = new SsoHandler(activity, authInfo);
    }
    if (ssoHandler != null) {
      ssoHandler.authorize(new WeiboAuthListener() {
        @Override public void onComplete(Bundle bundle) {
          accessToken = Oauth2AccessToken.parseAccessToken(bundle);
          // Only a session-valid token that has both a uid and a refresh token counts as success;
          // anything else shows the failure toast.
          if (accessToken != null && accessToken.isSessionValid() && !TextUtils.isEmpty(
              accessToken.getUid()) && !TextUtils.isEmpty(accessToken.getRefreshToken())) {
            TokenStore.saveToken(activity.getApplicationContext(), accessToken);

            // The first argument is the same literal '1' that is later passed to saveLoginInfo.
            apiService.preLogin("1", accessToken.getToken(), accessToken.getUid()).enqueue(new ApiCallback<TaskResponse>() {
              @Override public void handleResponse(ApiResponse<TaskResponse> response) {
                // An unsuccessful or missing raw response ends here without a toast or any
                // navigation.
                if (response.getRawResponse() != null && response.getRawResponse().isSuccessful()) {
                  // Status 31 opens RegisterActivity with is_regist set and the returned user
                  // data.
                  if (response.getData().status.code == 31) {
                    Intent loginIntent = new Intent(activity, RegisterActivity.class);
                    loginIntent.putExtra("is_regist", true);
                    loginIntent.putExtra("user", response.getData().data);
                    activity.startActivity(loginIntent);
                  } else if (response.getData().status.code == 0) {
                    accountManager.reportCurrentId();
                    userSession.saveLoginInfo("1", accessToken.getUid(), accessToken.getToken(), accessToken.getRefreshToken());
                    userSession.saveUserInfo(response.getData().data);
                    EventBus.getDefault().post(new LogoutEvent());
                  } else {
                    ToastUtils.showToastMessage(activity, "登录失败");
                  }
                }
              }


            });

          } else {
            // Uses the application context, while the server-failure toast above uses the
            // activity.
            ToastUtils.showToastMessage(App.getInstance(), "登录失败");
          }
        }

        @Override public void onWeiboException(WeiboException e) {
          ToastUtils.showToastMessage(App.getInstance(), "登录失败");
        }

        @Override public void onCancel() {
          ToastUtils.showToastMessage(App.getInstance(), "授权取消");
        }
      });
    }
  }
}
