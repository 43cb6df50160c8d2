/*
 * Login screen for phone-and-password login, with QQ, Weibo and WeChat sign-in buttons and links
 * to RegisterActivity for sign-up or password reset. onCreate sets the layout, binds views,
 * injects the API and session objects, and registers with EventBus before any click can reach a
 * handler. A successful login records the push id, stores the login type and user info in
 * AppSettings, and posts a LogoutEvent, which this activity receives itself and answers by
 * finishing. CollectEvent and PayloadHolder events move the user on to UpdateUserDetailActivity.
 */
package com.weltator.onfire.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.CollectEvent;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.PayloadHolder;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.share.WeChatShareHelper;
import com.weltator.onfire.share.WeiboLoginHelper;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.IconTextView;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import retrofit2.Call;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @Bind(R.id.menu_left)
    IconTextView mMenuLeft;
    @Bind(R.id.menu_right)
    IconTextView mMenuRight;
    @Bind(R.id.layout_fake_toolbar)
    RelativeLayout mLayoutFakeToolbar;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.tv_submit)
    TextView mBtnSubmit;
    @Bind(R.id.iv_weibo)
    ImageView mIvWeibo;
    @Bind(R.id.iv_weixin)
    ImageView mIvWeixin;


    @Inject
    ApiService userApi;

    @Inject
    AppSettings userSession;

    /**
     * Asked to report the current id after each successful login, before the session data is
     * written.
     */
    @Inject
    PushIdReporter dataCache;

    /**
     * Created in onCreate; onActivityResult passes every result to it, so it must exist before any
     * result arrives.
     */
    private WeiboLoginHelper shareHelper;

    private Tencent tencent;
    private Activity activity;
    /**
     * Stays null until a QQ login starts; onActivityResult forwards results to the QQ SDK only
     * once it is set.
     */
    private IUiListener qqListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Kept so the anonymous listeners below can use the activity as a Context.
        activity = this;
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        EventBus.getDefault().register(this);
        shareHelper = new WeiboLoginHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ results are routed only after loginWithQQ has set a listener, while the Weibo helper
        // sees every result.
        if (qqListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Input is trimmed, so a field holding only spaces counts as empty. For example, "  "
        // becomes "", which shows a toast and returns without sending a request.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastMessage(this, "请输入手机号码");
            return;
        }
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastMessage(this, "请输入密码");
            return;
        }
        loginByPhone(phone, password);
    }

    @OnClick(R.id.menu_left)
    void onMenuLeftClick() {
        finish();
    }

    @OnClick(R.id.menu_right)
    void onMenuRightClick() {
        // is_regist true opens RegisterActivity in sign-up mode. The reset link below sends false,
        // and because it sends no is_bind_phone extra, RegisterActivity falls through to password
        // reset.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("is_regist", true);
        startActivity(intent);
    }

    @OnClick(R.id.tv_reset_password)
    void onResetPasswordClick() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("is_regist", false);
        startActivity(intent);
    }

    @OnClick(R.id.iv_weixin)
    void onWeixinLoginClick() {
        WeChatShareHelper.loginWeChat();
    }

    @OnClick(R.id.iv_weibo)
    void onWeiboLoginClick() {
        shareHelper.login(this);
    }

    @OnClick(R.id.iv_qq)
    void onQQLoginClick() {
        // Checks the QQ app's package first; without it the SDK login is never started and only a
        // toast is shown.
        if (!ScreenUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            ToastUtils.showToastMessage(activity, "您的手机未安装QQ");
        } else {
            loginWithQQ();
        }
    }

    private void loginWithQQ() {
        // Each tap creates a new Tencent instance and a new listener, replacing any from an
        // earlier attempt.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // The result is cast to JSONObject. A missing "openid" key throws JSONException,
                // which is only printed below, so the user sees no message.
                JSONObject result = (JSONObject) o;
                try {
                    final String openId = result.getString("openid");
                    final QQToken qqToken = tencent.getQQToken();
                    // Calls preLogin with login type "4", the QQ access token and the openid.
                    Call<TaskResponse> call = userApi.preLogin("4", qqToken.getAccessToken(), openId);
                    call.enqueue(new ApiCallback<TaskResponse>() {
                        @Override
                        public void handleResponse(ApiResponse<TaskResponse> response) {
                            // Nothing happens unless a raw HTTP response exists and succeeded; a
                            // failed request shows no toast.
                            if (response.getRawResponse() != null && response.getRawResponse().isSuccessful()) {
                                // Status code 31 sends the server's user data to RegisterActivity
                                // in sign-up mode, where the data is sent along with the
                                // registration. Code 0 means the user is logged in, and any other
                                // code shows a failure toast.
                                if (response.getData().status.code == 31) {
                                    //去完善信息
                                    Intent intent = new Intent(activity, RegisterActivity.class);
                                    intent.putExtra("is_regist", true);
                                    intent.putExtra("user", response.getData().data);
                                    activity.startActivity(intent);
                                } else if (response.getData().status.code == 0) {
                                    dataCache.reportCurrentId();
                                    userSession.setLoginTypeFour();
                                    userSession.saveUserInfo(response.getData().data);
                                    // EventBus delivers this to onEvent(LogoutEvent), which
                                    // finishes the activity. finish does not end this method, so
                                    // saveLoginInfo below still runs.
                                    EventBus.getDefault().post(new LogoutEvent());
                                    userSession.saveLoginInfo("4", openId, qqToken.getAccessToken(), "");
                                } else {
                                    ToastUtils.showToastMessage(activity, "登录失败");
                                }
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToastMessage(activity, "登录失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToastMessage(activity, "取消登录");
            }
        };
        // qqListener is already set here, so onActivityResult can forward the SDK's result to it.
        tencent.login(this, "all", qqListener);
    }

    /**
     * Any LogoutEvent closes this screen, including the one this activity posts after its own
     * successful login.
     */
    public void onEvent(LogoutEvent event){
        finish();
    }

    /**
     * Passes the event's payload as "set_user" to the detail screen, then closes the login screen.
     */
    public void onEvent(PayloadHolder event){
        Intent intent = new Intent(LoginActivity.this, UpdateUserDetailActivity.class);
        intent.putExtra("set_user", event.payload);
        startActivity(intent);
        finish();
    }

    /**
     * RegisterActivity posts this after a successful sign-up. It opens the detail screen with no
     * extras and closes the login screen.
     */
    public void onEvent(CollectEvent event){
        startActivity(new Intent(LoginActivity.this, UpdateUserDetailActivity.class));
        finish();
    }

    private void loginByPhone(String phone, String password) {
        Call<TaskResponse> call = userApi.loginUser(phone, password);
        call.enqueue(new ApiCallback<TaskResponse>() {
            @Override
            public void handleResponse(ApiResponse<TaskResponse> response) {
                // Relies on ApiResponse's own success check, not the raw HTTP response as the QQ
                // path does. On failure it shows the server's error message.
                if (response.isSuccessful()) {
                    dataCache.reportCurrentId();
                    userSession.setLoginTypeThree();
                    userSession.saveUserInfo(response.getData().data);
                    // The posted event already finishes this activity through
                    // onEvent(LogoutEvent), so the finish call below repeats it.
                    EventBus.getDefault().post(new LogoutEvent());
                    finish();
                } else {
                    ToastUtils.showToastMessage(LoginActivity.this, response.getErrorMessage());
                }
            }
        });
    }
}
