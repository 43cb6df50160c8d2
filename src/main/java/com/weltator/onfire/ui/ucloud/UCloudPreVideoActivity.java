/*
 * Screen shown before going live: the user either reopens the last live room fetched from the
 * server or names a new room and picks a cover image. Both paths go through
 * startLiveWithPermission, which asks for camera and microphone access. With a stream id and live
 * content it opens the QiNiu video screen directly. Otherwise it checks the name and cover,
 * uploads the image, creates the room from the returned URL and then opens the video screen. The
 * cover path is shared state: the selector callback sets it and the upload reads it. Click
 * listener classes reach the handlers through onCancelClick and the static dispatch methods.
 */
package com.weltator.onfire.ui.ucloud;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.App;
import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.LiveResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.sw926.imagefileselector.ImageFileSelector;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;

import javax.inject.Inject;

public class UCloudPreVideoActivity extends BaseActivity {

    /**
     * These views are assigned by the ViewBinder when ButterKnife.bind runs in onCreate, and are
     * null before that.
     */
    @Bind(R.id.ucloud_pre_cancle)
    TextView mCancelText;
    @Bind(R.id.ucloud_pre_name)
    EditText mNameEdit;
    @Bind(R.id.ucloud_pre_avatar)
    SimpleDraweeView mAvatarImage;
    @Bind(R.id.ucloud_pre_start_video)
    Button mStartButton;

    @Bind(R.id.ucloud_pre_name_last)
    TextView mLastNameText;
    @Bind(R.id.ucloud_pre_avatar_last)
    SimpleDraweeView mLastAvatarImage;
    @Bind(R.id.ucloud_pre_avatar_last_container)
    RelativeLayout mLastAvatarContainer;

    /**
     * Set to this in onCreate. The anonymous callbacks use it because inside them this refers to
     * the callback object.
     */
    Activity activity;

    /**
     * Null until AppComponentProvider injects it in onCreate.
     */
    @Inject
    ApiService apiService;

    private ImageFileSelector imageSelector;
    /**
     * Absolute path of the chosen cover image. It stays empty until the selector reports an
     * existing file, and uploadAvatarAndCreate will not upload while it is empty.
     */
    private String avatarPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucloud_video_pre);
        this.activity = this;
        // Binding needs the layout set just above, since every bound view is required.
        ButterKnife.bind(this);

        // Injection must come before setupViews, which calls apiService at once.
        AppComponentProvider.getComponent().inject(this);
        setupViews();
    }

    private void setupViews() {
        mCancelText.setOnClickListener(UCloudPreVideoCancelClickListener.create(this));
        // Fetches the last live room. On a failed response nothing is filled in and the last-room
        // container gets no click listener.
        apiService.getLastRecord().enqueue(new ApiCallback<LiveResponse>() {
            @Override
            public void handleResponse(final ApiResponse<LiveResponse> response) {
                if (response.isSuccessful()) {
                    final LiveResponse.LiveRoom liveRoom = response.getData().data;
                    mLastNameText.setText(liveRoom.name);
                    if (!TextUtils.isEmpty(liveRoom.thumb)) {
                        // The thumbnail is requested at DensityUtils.dpToPx of 70 for both width
                        // and height.
                        mLastAvatarImage.setImageURI(ImageUtils.toSizedUri(liveRoom.thumb, DensityUtils.dpToPx(activity, 70.0F), DensityUtils.dpToPx(activity, 70.0F)));
                    }
                    // Reopening needs a stream id, so the container becomes clickable only when
                    // steamid is non-empty.
                    if (!TextUtils.isEmpty(liveRoom.steamid)) {
                        mLastAvatarContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                onLastAvatarClick(liveRoom, response, view);
                            }
                        });
                    }
                }
            }
        });

        imageSelector = new ImageFileSelector(this);
        // Output size and quality are set on the selector before any selection can start.
        imageSelector.setOutPutImageSize(300, 300);
        imageSelector.setQuality(80);
        imageSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String path) {
                File file = new File(path);
                // A path to a missing file is ignored, leaving any earlier choice in place.
                if (file.exists()) {
                    avatarPath = file.getAbsolutePath();
                    mAvatarImage.setImageURI(Uri.fromFile(file));
                }
            }

            @Override
            public void onError() {

            }
        });
        mAvatarImage.setOnClickListener(UCloudPreVideoSelectImageClickListener.create(this));
        mStartButton.setOnClickListener(UCloudPreVideoStartClickListener.create(this));
    }

    // Reopens the previous live room.
    final void onLastAvatarClick(LiveResponse.LiveRoom liveRoom, ApiResponse response, View view) {
        // The response parameter is a raw ApiResponse, so the cast is needed to read liveContent
        // from the same last-record response.
        startLiveWithPermission(liveRoom.steamid, ((LiveResponse)response.getData()).liveContent);
    }

    /**
     * Package-private so the cancel click listener can call it directly.
     */
    final void onCancelClick(View view) {
        finish();
    }

    private void onSelectImageClick(View view) {
        // The chosen image arrives later, through onActivityResult and the selector callback set
        // up in setupViews.
        imageSelector.selectImage(this);
    }

    private void onStartClick(View view) {
        // An empty id and empty content make startLiveWithPermission take the create-room path.
        startLiveWithPermission("", "");
    }

    /**
     * Both values must be non-empty to reopen a room. For example, a stream id with empty content
     * fails the check and falls through to uploadAvatarAndCreate. Either branch runs only after
     * camera and microphone access are granted.
     */
    private void startLiveWithPermission(final String steamId, final String liveContent) {
        requestPermissions("直播功能需要摄像头和麦克风权限,请点击设置,否则无法直播", new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                if (!TextUtils.isEmpty(steamId) && !TextUtils.isEmpty(liveContent)) {
                    // This screen is finished before the video screen opens, so going back from
                    // the video screen does not return here. finish only schedules the close, so
                    // activity still works as the launch context.
                    activity.finish();
                    IntentRouter.openQiNiuVideo(activity, steamId, liveContent);
                } else {
                    uploadAvatarAndCreate();
                }
            }

            @Override
            public void onDenied() {
                Logger.event("pull", "你哈");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The checks run in order, so with both fields empty only the name message is shown. No
     * network call is made until both a name and a cover exist.
     */
    private void uploadAvatarAndCreate() {
        if (TextUtils.isEmpty(mNameEdit.getText().toString())) {
            ToastUtils.showToastMessage(activity, "请输入直播室的名字");
        } else if (TextUtils.isEmpty(avatarPath)) {
            ToastUtils.showToastMessage(activity, "请选择封面图");
        } else {
            RequestBody file = RequestBody.create(
                    MediaType.parse("image/jpeg"),
                    new File(avatarPath)
            );
            // The server's returned URL, not the local path, is what createRoom sends. On failure
            // the server's error text is shown and no room is created.
            apiService.uploadImage(file, "avatar").enqueue(new ApiCallback<ImageInfo>() {
                @Override
                public void handleResponse(ApiResponse<ImageInfo> response) {
                    if (response.isSuccessful()) {
                        createRoom(response.getData().url);
                    } else {
                        ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * The parameter shadows the avatarPath field and holds the uploaded image URL, along with the
     * device id read below.
     */
    private void createRoom(String avatarPath) {
        String androidId = ScreenUtils.getDeviceId(App.getInstance());
        apiService.createLiveRecord(mNameEdit.getText().toString(), avatarPath, androidId).enqueue(new ApiCallback<LiveResponse>() {
            @Override
            public void handleResponse(ApiResponse<LiveResponse> response) {
                if (response.isSuccessful()) {
                    // On success this screen closes, and the new room's stream id and live content
                    // open the video screen.
                    activity.finish();
                    LiveResponse.LiveRoom liveRoom = response.getData().data;
                    IntentRouter.openQiNiuVideo(activity, liveRoom.steamid, response.getData().liveContent);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector needs the result to complete a pick. imageSelector exists here because
        // onCreate always runs setupViews first.
        imageSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selector's in-progress state across activity recreation;
        // onRestoreInstanceState below hands it back.
        imageSelector.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageSelector.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so a permission request made by the selector can continue.
        imageSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Lets the click listener classes reach the private handlers.
    static void dispatchSelectImageClick(UCloudPreVideoActivity activity, View view) {
        activity.onSelectImageClick(view);
    }

    static void dispatchStartClick(UCloudPreVideoActivity activity, View view) {
        activity.onStartClick(view);
    }

}
