/*
 * Screen for editing the user's avatar, nickname, sex, city and sign text and sending them to the
 * server. onCreate injects dependencies, configures the image picker and prefills the form. The
 * prefill uses a UserInfo2 from the intent or, failing that, the stored logged-in profile. Avatar
 * and sex are chosen through dialogs whose listeners call back into this activity. onSubmitClick
 * validates the form and uploads a local avatar first when needed, then submitProfile sends the
 * edit and applies the server's result.
 */
package com.weltator.onfire.ui.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.UserInfo2;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.SelectEvent;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.IconTextView;
import com.sw926.imagefileselector.ImageFileSelector;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;

public class UpdateUserDetailActivity extends AppCompatActivity {

    /**
     * Holds a file: Uri after a local pick or photo, otherwise the Uri parsed from the profile's
     * avatar string; onSubmitClick uses its scheme to decide whether to upload.
     */
    private Uri avatarUri;
    /**
     * Index into SEX_OPTIONS, where -1 means nothing chosen and blocks submission. The same number
     * is sent to the server as the sex value.
     */
    private int sexIndex = -1;
    private static final String[] SEX_OPTIONS = new String[]{"保密", "男", "女"};

    private ImageFileSelector avatarPicker;
    private UserInfo2 userProfile;

    ApiService userApi;
    AppSettings userStore;
    PushIdReporter profileUpdateHandler;

    @Bind(R.id.menu_left)
    IconTextView mMenuLeft;

    @Bind(R.id.layout_fake_toolbar)
    RelativeLayout mLayoutFakeToolbar;

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Bind(R.id.et_name)
    EditText mEtName;

    @Bind(R.id.tv_sex)
    TextView mTvSex;

    @Bind(R.id.tv_submit)
    TextView mBtnSubmit;

    @Bind(R.id.update_city)
    TextView mCityText;

    @Bind(R.id.update_sign_info)
    TextView mSignText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_detail);
        // Views must be bound before the picker callback or showProfile touch mIvAvatar and the
        // text views.
        ButterKnife.bind(this);


        // Injection must come before the prefill below, which reads userStore.
        AppComponentProvider.getComponent().inject(this);

        avatarPicker = new ImageFileSelector(this);
        avatarPicker.setOutPutImageSize(300, 300);
        avatarPicker.setQuality(80);
        avatarPicker.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String s) {
                File avatarFile = new File(s);
                // Only an existing file replaces avatarUri; otherwise the previous avatar stays.
                if (avatarFile.exists()) {
                    avatarUri = Uri.fromFile(avatarFile);
                    mIvAvatar.setImageURI(avatarUri);
                }
                // Re-enables the avatar view that was disabled when gallery selection started, on
                // success and error alike.
                mIvAvatar.setEnabled(true);
            }

            @Override
            public void onError() {
                mIvAvatar.setEnabled(true);
            }
        });

        mTvSex.setText("选择");


        // A profile passed under "set_user" takes priority. The stored profile is used only when
        // none was passed and the user is logged in; with neither, the form stays empty.
        userProfile = getIntent().getParcelableExtra("set_user");
        if (userProfile != null) {
            showProfile(userProfile);
        } else {
            if (userStore.isLoggedIn()) {
                showProfile(userStore.getUserInfo());
            }
        }

    }

    private void showProfile(UserInfo2 profile) {
        // The avatar string is parsed as is, so an unchanged remote avatar keeps a non-file scheme
        // and is later submitted without an upload.
        avatarUri = Uri.parse(profile.avatar);
        mIvAvatar.setImageURI(avatarUri);
        mEtName.setText(profile.nickname);
        if (!TextUtils.isEmpty(profile.intro)) {
            mSignText.setText(profile.intro);
        }
        if (!TextUtils.isEmpty(profile.city)) {
            mCityText.setText(profile.city);
        }
        // Codes map to SEX_OPTIONS positions; for example, "2" sets sexIndex 2 and shows the same
        // label as SEX_OPTIONS[2]. Any other code leaves sexIndex at -1 and the label at its
        // placeholder.
        if (profile.gender.equals("0")) {
            sexIndex = 0;
            mTvSex.setText("保密");
        }
        if (profile.gender.equals("1")) {
            sexIndex = 1;
            mTvSex.setText("男");
        }
        if (profile.gender.equals("2")) {
            sexIndex = 2;
            mTvSex.setText("女");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results must reach the picker, which then invokes the callback set in
        // onCreate.
        avatarPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        avatarPicker.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        avatarPicker.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 113 is the camera permission request made from the avatar dialog
        if (requestCode == 113) {
            // The camera opens only if the first result is granted. An empty result array, as with
            // an interrupted request, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                avatarPicker.takePhoto(this);
            }
        } else {
            avatarPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.iv_avatar)
    void onAvatarClick() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, AvatarOptionClickListener.create(this))
                .create()
                .show();
    }

    /**
     * which 0 requests camera permission and continues in onRequestPermissionsResult. which 1
     * disables the avatar view and opens gallery selection, and the picker callback re-enables the
     * view. Other values do nothing.
     */
    final void onAvatarOptionSelected(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 113);
        } else if (which == 1) {
            mIvAvatar.setEnabled(false);
            avatarPicker.selectImage(this);
        }
    }

    @OnClick(R.id.tv_sex)
    void onSexClick() {
        new AlertDialog.Builder(this)
                .setItems(SEX_OPTIONS, SexOptionClickListener.create(this))
                .create()
                .show();
    }

    final void onSexSelected(DialogInterface dialogInterface, int index) {
        sexIndex = index;
        mTvSex.setText(SEX_OPTIONS[sexIndex]);
    }

    @OnClick(R.id.menu_left)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Checks run in the order avatar, trimmed nickname, sex, and only the first failure is
        // shown as a toast. City and sign may be empty.
        if (avatarUri == null) {
            ToastUtils.showToastMessage(this, "头像不能为空");
        } else {
            final String username = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showToastMessage(this, "用户名不能为空");
            } else if (sexIndex < 0) {
                ToastUtils.showToastMessage(this, "性别不能为空");
            } else {
                final String city = mCityText.getText().toString().trim();
                final String sign = mSignText.getText().toString().trim();
                // A file: Uri is uploaded first as JPEG tagged "avatar", and the returned URL
                // replaces the local path in the edit. Any other scheme is sent as its string
                // form.
                if ("file".equals(avatarUri.getScheme())) {
                    RequestBody avatarBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(avatarUri.getPath()));
                    userApi.uploadImage(avatarBody, "avatar").enqueue(new ApiCallback<ImageInfo>() {
                        @Override
                        public void handleResponse(ApiResponse<ImageInfo> response) {
                            // After a failed upload nothing is submitted and no message is shown
                            // here. The avatar view is re-enabled either way.
                            if (response.isSuccessful()) {
                                // sexIndex is read when the upload returns, so a sex chosen while
                                // the upload was in flight is the one sent.
                                submitProfile(username, response.getData().url, sexIndex, sign, city);
                            }
                            mIvAvatar.setEnabled(true);
                        }
                    });
                } else {
                    submitProfile(username, avatarUri.toString(), sexIndex, sign, city);
                }
            }
        }
    }

    /**
     * On success, the profile the server returns, not the local inputs, is saved to userStore,
     * announced with a SelectEvent and pushed to RongIM. The screen then finishes and
     * reportPendingId runs. On failure the server's error message is shown and the screen stays
     * open.
     */
    private void submitProfile(String username, String avatarUrl, int sexIndex, String sign, String city) {
        userApi.editUserProfile(username, avatarUrl, sexIndex, sign, city)
                .enqueue(new ApiCallback<TaskResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<TaskResponse> response) {
                        if (response.isSuccessful()) {
                            UserInfo2 userInfo2 = response.getData().data;
                            userStore.saveUserInfo(userInfo2);
                            EventBus.getDefault().post(new SelectEvent());

                            // The null check skips the IM user-info update when no RongIM instance
                            // is available.
                            if (RongIM.getInstance() != null) {
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfo2.userId, userInfo2.nickname, Uri.parse(userInfo2.avatar)));
                                //设置消息体内是否携带用户信息。
                                RongIM.getInstance().setMessageAttachedUserInfo(true);
                            }
                            finish();
                            // finish() does not stop this method, so the toast and reportPendingId
                            // still run after it.
                            ToastUtils.showToastMessage(UpdateUserDetailActivity.this, "更新个人资料成功");
                            profileUpdateHandler.reportPendingId();
                        } else {
                            ToastUtils.showToastMessage(UpdateUserDetailActivity.this, response.getErrorMessage());
                        }
                    }
                });
    }

}
