/*
 * One screen handles three flows chosen from the intent extras: sign-up, binding a phone number,
 * and password reset. Submit checks phone, code and password in that order, then starts the
 * matching ApiService call and keeps it in pendingCall so that finish can cancel it. The code
 * button asks the server for a verification code and starts the countdown once the request
 * succeeds. After a successful sign-up it posts CollectEvent, which LoginActivity answers by
 * opening UpdateUserDetailActivity.
 */
package com.weltator.onfire.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.UserInfo2;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.GetCodeTextView;
import com.weltator.onfire.widget.IconTextView;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import retrofit2.Call;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.menu_left)
    IconTextView mMenuLeft;
    @Bind(R.id.layout_fake_toolbar)
    RelativeLayout mLayoutFakeToolbar;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.tv_code)
    GetCodeTextView mTvCode;
    @Bind(R.id.et_code)
    EditText mEtCode;

    @Inject
    ApiService userApi;

    @Inject
    AppSettings userSession;

    private boolean isRegister;

    private boolean isBindPhone;

    /**
     * Holds third-party account details for sign-up; never null after onCreate.
     */
    private UserInfo2 user;

    /**
     * Holds only the most recent submit call, since each submit overwrites it.
     */
    private Call<BaseResponse2> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        // Both extras default to false, so an intent carrying neither selects password reset.
        isRegister = getIntent().getBooleanExtra("is_regist", false);
        isBindPhone = getIntent().getBooleanExtra("is_bind_phone", false);
        // LoginActivity's QQ pre-login passes server data here. Otherwise an empty UserInfo2 is
        // used, so the fields read at sign-up do not fail on null.
        user = getIntent().getParcelableExtra("user");
        if (user == null) {
            user = new UserInfo2();
        }
    }

    @OnClick(R.id.menu_left)
    void onMenuLeftClick() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastMessage(this, "请输入手机号码");
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastMessage(this, "请输入验证码");
            return;
        }
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastMessage(this, "请输入密码");
            return;
        }

        // isRegister is checked first, so if both extras are true, sign-up runs instead of phone
        // binding.
        if (isRegister) {
            // Sends the phone, code and password together with the loginType, otherUid, nickname,
            // gender and avatar from user; on a plain sign-up these come from a fresh UserInfo2.
            pendingCall = userApi.registerUser(phone, code, password, user.loginType, user.otherUid, user.nickname, user.gender, user.avatar);
            pendingCall.enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        // Stores login type three, then posts CollectEvent, which LoginActivity
                        // answers by opening UpdateUserDetailActivity and closing itself.
                        userSession.setLoginTypeThree();
                        EventBus.getDefault().post(new CollectEvent());
                        ToastUtils.showToastMessage(RegisterActivity.this, response.getData().status.message);
                        finish();
                    } else {
                        ToastUtils.showToastMessage(RegisterActivity.this, response.getErrorMessage());
                    }
                }
            });
        } else if (isBindPhone) {
            pendingCall = userApi.bindPhone(phone, code, password);
            pendingCall.enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        ToastUtils.showToastMessage(RegisterActivity.this, response.getData().status.message);
                        finish();
                    } else {
                        ToastUtils.showToastMessage(RegisterActivity.this, response.getErrorMessage());
                    }
                }
            });
        } else {
            pendingCall = userApi.resetPassword(phone, code, password);
            pendingCall.enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        ToastUtils.showToastMessage(RegisterActivity.this, response.getData().status.message);
                        finish();
                    } else {
                        ToastUtils.showToastMessage(RegisterActivity.this, response.getErrorMessage());
                    }
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the last submit call so its callback does not run on the closed screen. The
        // captcha request is not kept in pendingCall, so finish leaves it running.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @OnClick(R.id.tv_code)
    void onGetCodeClick() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastMessage(this, "请输入手机号");
            return;
        }
        userApi.sendCaptchaCode(phone).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    // The countdown starts only after the server has accepted the request, so a
                    // failed send leaves the button available.
                    mTvCode.startCountdown();
                    ToastUtils.showToastMessage(RegisterActivity.this, "验证码发送成功");
                } else {
                    ToastUtils.showToastMessage(RegisterActivity.this, response.getErrorMessage());
                }
            }
        });
    }
}
