/*
 * Activity that the WeChat SDK opens to deliver results of login and share requests: onCreate and
 * onNewIntent pass the intent to the IWXAPI, which calls back onReq or onResp. A successful login
 * reply carries a code that requestAccessToken trades over HTTP for an access token and openId,
 * which then go to the app's preLogin call. Status 31 from preLogin opens RegisterActivity, while
 * status 0 stores the session and posts a LogoutEvent. Share replies are passed on or toasted and
 * then close the activity, and the finish override drops the closing animation.
 */
package com.weltator.onfire.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.WeixinTokenResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.share.WeChatShareHelper;
import com.weltator.onfire.ui.login.RegisterActivity;
import com.weltator.onfire.ui.news.NewsLoader;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import javax.inject.Inject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getName();

    /**
     * Taken from WeChatShareHelper when the activity object is built, so it exists before onCreate
     * hands it the intent.
     */
    private final IWXAPI wxApi = WeChatShareHelper.getWxApi();

    /**
     * Set by the component's inject call in onCreate and null before that; only the login chain
     * started from onResp reads these fields.
     */
    @Inject
    AppSettings userSession;
    @Inject
    ApiService authApi;
    @Inject
    PushIdReporter userStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_router);
        // Injection runs before handleIntent because handleIntent may call onResp and start the
        // login chain that reads the injected fields.
        AppComponentProvider.getComponent().inject(this);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery; without it
        // the next line would hand WeChat the first intent again.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.event(TAG, baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is handled as a login reply and cast to SendAuth.Resp, type 2 as a share reply,
        // and any other type just closes the activity.
        switch (baseResp.getType()) {
            case 1:
                // 处理微信登录回来的 code
                SendAuth.Resp r = (SendAuth.Resp) baseResp;
                if (r.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The activity stays open here; the callbacks in requestAccessToken call
                    // finish once the token exchange and preLogin are done.
                    requestAccessToken(r.code);
                } else if (r.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    VdsAgent.showToast(Toast.makeText(this, "已取消", Toast.LENGTH_SHORT));
                    finish();
                } else if (r.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    VdsAgent.showToast(Toast.makeText(this, "授权被拒绝", Toast.LENGTH_SHORT));
                    finish();
                } else {
                    VdsAgent.showToast(Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT));
                    finish();
                }
                break;
            case 2:
                // A successful share passes the reply's transaction string to NewsLoader.shareNews
                // along with this activity.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK)
                    NewsLoader.shareNews(this, baseResp.transaction);
                else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    VdsAgent.showToast(Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT));
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    VdsAgent.showToast(Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT));
                } else {
                    VdsAgent.showToast(Toast.makeText(this, "发送失败: " + baseResp.errStr, Toast.LENGTH_SHORT));
                }
            // Case 2 has no break, so every share reply falls through to this finish; type 1
            // breaks first and closes itself on its own paths.
            default:
                finish();
                break;
        }
        // Runs even after finish was called, since finish only schedules the close.
        Logger.event(TAG, "\n\ntype: " + baseResp.getType() + ", \nerror:" + baseResp.errStr + ", \ncode=" + String.valueOf(baseResp.errCode));
    }

    private void requestAccessToken(String code) {
        // The host comes from the onfire.server system property, defaulting to the WeChat API
        // host; the path is appended directly, so an override must end with a slash.
        HttpUrl.Builder builder = HttpUrl.parse(System.getProperty("onfire.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?grant_type=authorization_code").newBuilder();
        builder.addQueryParameter("appid", "YOUR_WECHAT_APP_ID");
        builder.addQueryParameter("secret", "YOUR_WECHAT_APP_SECRET");
        builder.addQueryParameter("code", code);
        Request request = new Request.Builder()
                .url(builder.build())
                .build();
        // A fresh OkHttpClient sends the request asynchronously, so both callbacks run on an
        // OkHttp worker thread rather than the UI thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToastMessage(WXEntryActivity.this, "登录失败");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    String body = response.body().string();
                    WeixinTokenResponse weixinTokenResponse = new com.google.gson.GsonBuilder().create().fromJson(body, WeixinTokenResponse.class);
                    // Gson yields null for an empty body, and a JSON reply that does not fill
                    // accessToken or openId leaves them null; either case ends the login.
                    if (weixinTokenResponse == null || weixinTokenResponse.accessToken == null || weixinTokenResponse.openId == null) {
                        ToastUtils.showToastMessage(WXEntryActivity.this, "登录失败");
                        finish();
                        return;
                    }
                    // The token and openId go to preLogin with type "2", the same type
                    // saveLoginInfo stores on success.
                    authApi
                            .preLogin("2", weixinTokenResponse.accessToken, weixinTokenResponse.openId)
                            .enqueue(new ApiCallback<TaskResponse>() {
                                @Override
                                public void handleResponse(ApiResponse<TaskResponse> response) {
                                    // A missing or unsuccessful raw HTTP response counts as a
                                    // login failure before getData is read.
                                    if(response.getRawResponse() != null && response.getRawResponse().isSuccessful()){
                                        // Status 31 sends the returned data to RegisterActivity as
                                        // the "user" extra with is_regist set, instead of saving a
                                        // session.
                                        if(response.getData().status.code == 31){
                                            Intent intent = new Intent(WXEntryActivity.this, RegisterActivity.class);
                                            intent.putExtra("is_regist",true);
                                            intent.putExtra("user",response.getData().data);
                                            startActivity(intent);

                                            finish();
                                        }else if(response.getData().status.code == 0){
                                            userStore.reportCurrentId();
                                            userSession.saveLoginInfo("2", weixinTokenResponse.openId, weixinTokenResponse.accessToken, weixinTokenResponse.refreshToken);
                                            userSession.saveUserInfo(response.getData().data);
                                            EventBus.getDefault().post(new LogoutEvent());
                                            finish();
                                        }else{
                                            ToastUtils.showToastMessage(WXEntryActivity.this, "登录失败");
                                            finish();
                                        }
                                    }else{
                                        ToastUtils.showToastMessage(WXEntryActivity.this, "登录失败");
                                        finish();
                                    }
                                }
                            });
                }else{
                    // The body is closed unread here, since only the success branch consumes it
                    // through string().
                    response.close();
                    ToastUtils.showToastMessage(WXEntryActivity.this, "登录失败");
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Every close of this activity, including those from the network callbacks, goes through
        // here, so passing 0, 0 drops the exit animation each time.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
