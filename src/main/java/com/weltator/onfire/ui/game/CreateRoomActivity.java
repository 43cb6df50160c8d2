/*
 * Lets a user create a game room, or a team room when the createTeam extra is true, and then share
 * it or invite friends into it. A web page in the WebView collects play type, player count and
 * expiry and hands them back through JsBridge, while the native form holds avatar, name and, for
 * teams, a slogan. When the page navigates to the goToCreate link, submitRoom validates and
 * uploads the avatar, and onAvatarUploaded creates the room with the returned image URL. On
 * success roomId is set, the page is hidden and share and invite controls appear.
 */
package com.weltator.onfire.ui.game;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.MatchInfo;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ScrollEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class CreateRoomActivity extends ToolbarActivity {

    @Bind(R.id.create_room_webview)
    WebView mWebView;
    @Bind(R.id.create_room_avatar)
    SimpleDraweeView mAvatarImg;
    @Bind(R.id.create_room_name)
    EditText mRoomNameText;
    @Bind(R.id.bottom_container)
    ViewGroup mBottomContainer;
    @Bind(R.id.create_room_share)
    TextView mShareText;
    @Bind(R.id.create_room_invitation)
    TextView mInvitationText;
    @Bind(R.id.create_room_id)
    TextView mRoomIdText;
    @Bind(R.id.create_room_intro)
    EditText mRoomIntroExt;  /*口号*/

    ApiService apiService;
    /**
     * Set to this in onCreate so callbacks can use it as the Context.
     */
    private Activity hostActivity;
    /**
     * Needs every activity result, saved state and permission result that the overrides below
     * forward to it.
     */
    private com.sw926.imagefileselector.ImageFileSelector imageSelector;

    /**
     * Stays empty until a picked file is confirmed to exist; submitRoom refuses to proceed while
     * it is empty.
     */
    private String avatarPath = "";
    private String createUrl = "";
    /**
     * playerCount, expireType and playType are written only by JsBridge and passed unchanged to
     * createRoom; they remain empty strings if the page never reports them.
     */
    private String playerCount = "";
    private String expireType = "";
    private String playType = "";
    private String channelId = "";
    private String roomId = "";   /*创建成功之后才有值*/
    private String roomName = "";
    private String roomIntro = "";  /*口号*/

    /**
     * Blocks a second submit while the avatar upload is in flight; set before the upload and
     * cleared in its callback whatever the outcome.
     */
    private boolean creating = false;
    private boolean isTeamRoom = false;
    private ShareDialog shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_room);
        hostActivity = this;
        // May be null when the extra is absent; it is passed as-is to createRoom.
        channelId = getIntent().getStringExtra("channel");
        isTeamRoom = getIntent().getBooleanExtra("createTeam", false);
        // Binding must come before setupViews, which uses the bound views, and injection before
        // any apiService call.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        setupViews();
    }

    private void setupViews() {
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setBackgroundColor(Color.parseColor("#08172E"));
        leftMenu.setVisibility(View.GONE);
        rightMenu.setVisibility(View.VISIBLE);
        rightMenu.setText("关闭");
        rightMenu.setTextSize(17);
        rightMenu.setOnClickListener(CreateRoomCloseClickListener.create(this));

        // A team room shows the slogan field, relabels the name hint and loads the page with the
        // team flag.
        if (isTeamRoom) {
            mRoomIntroExt.setVisibility(View.VISIBLE);
            mRoomNameText.setHint("战队号");
            createUrl = "http://www.roomapp.example/room/create_web?p=fantasy&is_create_team=1";
        } else {
            createUrl = "http://www.roomapp.example/room/create_web?p=fantasy";
        }
        // JavaScript must be enabled both for the page to reach the bridge named onfire and for
        // the javascript: URLs loaded in CreateWebViewClient to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new CreateWebViewClient());
        mWebView.addJavascriptInterface(new JsBridge(), "onfire");
        mWebView.loadUrl(createUrl);

        imageSelector = new com.sw926.imagefileselector.ImageFileSelector(this);
        imageSelector.setOutPutImageSize(300, 300);
        imageSelector.setQuality(80);
        imageSelector.setCallback(new com.sw926.imagefileselector.ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String filepath) {
                // Only a non-empty path to an existing file replaces avatarPath and the preview;
                // otherwise the previous avatar stays.
                if (!TextUtils.isEmpty(filepath)) {
                    File avatarFile = new File(filepath);
                    if (avatarFile.exists()) {
                        avatarPath = filepath;
                        mAvatarImg.setImageURI(Uri.fromFile(avatarFile));
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
        mAvatarImg.setOnClickListener(CreateRoomAvatarClickListener.create(this));

    }

    final void onCloseClick(View v) {
        finish();
    }

    final void onAvatarClick(View view) {
        Logger.event("pull", "你好");
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, CreateRoomDialogClickListener.create(this))
                .create()
                .show();
    }

    /**
     * which is the tapped item's index: 0 only requests camera permission, and the photo is taken
     * in onRequestPermissionsResult once granted; 1 opens the gallery picker at once.
     */
    void onChooserSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            ActivityCompat.requestPermissions(hostActivity, new String[]{Manifest.permission.CAMERA}, 113);
        } else if (which == 1) {
            imageSelector.selectImage(hostActivity);
        }
    }

    /**
     * Checks avatar, then name, then the slogan for team rooms, toasting only the first missing
     * one and sending nothing; an empty avatar and an empty name show just the avatar message.
     */
    private void submitRoom() {
        if (creating) return;
        roomName = mRoomNameText.getText().toString();
        roomIntro = mRoomIntroExt.getText().toString();
        if (TextUtils.isEmpty(avatarPath)) {
            ToastUtils.showToastMessage(hostActivity, "请选择房间头像");
        } else if (TextUtils.isEmpty(roomName)) {
            ToastUtils.showToastMessage(hostActivity, "请输入房间名字");
        } else if (isTeamRoom && TextUtils.isEmpty(roomIntro)) {
            ToastUtils.showToastMessage(hostActivity, "请输入口号");
        } else {
            creating = true;
            // The room is created only after this upload succeeds, with the server's image URL
            // rather than the local path.
            okhttp3.RequestBody file = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new File(avatarPath));
            apiService.uploadImage(file, "avatar").enqueue(new ApiCallback<ImageInfo>() {
                @Override
                public void handleResponse(ApiResponse<ImageInfo> response) {
                    if (response.isSuccessful()) {
                        onAvatarUploaded(response.getData().url);
                    } else {
                        ToastUtils.showToastMessage(hostActivity, "创建房间失败，请稍后重试");
                    }
                    creating = false;
                }
            });
        }
    }

    private void onAvatarUploaded(String url) {
        String isCreateTeam = isTeamRoom ? "1" : "0";

        apiService.createRoom(
                mRoomNameText.getText().toString(),
                url,
                channelId,
                playerCount,
                "2",
                playType,
                expireType,
                isCreateTeam,
                roomIntro
        ).enqueue(new ApiCallback<MatchInfo>() {
            @Override
            public void handleResponse(ApiResponse<MatchInfo> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(hostActivity, "创建房间成功");
                    EventBus.getDefault().post(new ScrollEvent());

                    MatchInfo.MatchData matchData = response.getData().matchData;
                    // Without matchData the success toast still shows, but roomId stays empty and
                    // the share and invite controls stay hidden.
                    if (matchData != null) {
                        roomId = matchData.matchId;
                        showRoomInfo();
                    }
                } else {
                    ToastUtils.showToastMessage(hostActivity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Share and invite are wired only here, so both act on a room that exists.
     */
    private void showRoomInfo() {
        mRoomIdText.setText("房间号：" + roomId);
        mWebView.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.VISIBLE);
        mShareText.setOnClickListener(CreateRoomShareClickListener.create(this));
        mInvitationText.setOnClickListener(CreateRoomLeftMenuClickListener.create(this));
    }

    void onShareClick(View view) {
        shareRoom();
    }

    void onLeftMenuClick(View view) {
        IntentRouter.openAtFriends(hostActivity);
    }

    private void inviteUser(final String userId) {
        apiService.inviteToRoom(roomId, userId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(hostActivity, "邀请已发出,请等待接受");
                } else {
                    ToastUtils.showToastMessage(hostActivity, response.getErrorMessage());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 23 carries a user id in the id extra and goes to inviteUser; other results
        // go to the image selector, and the share dialog, once built, sees all of them.
        if (resultCode == 23) {
            inviteUser(data.getStringExtra("id"));
        } else {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        imageSelector.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        imageSelector.onRestoreInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 113 matches the camera request in onChooserSelected; a denial or an empty result takes
        // no photo. Other codes go to the image selector.
        if (requestCode == 113) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                imageSelector.takePhoto(hostActivity);
            }
        } else {
            imageSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called by the page's script under the name onfire; each method overwrites one field with the
     * string it gets. Android runs these calls on a WebView background thread, not the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void getPlayType(String data) {
            playType = data;
        }

        @JavascriptInterface
        public void getPlayerCount(String count) {
            playerCount = count;
        }

        @JavascriptInterface
        public void getExpireType(String expire) {
            expireType = expire;
        }
    }

    private class CreateWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            if ("roomapp://goToCreate".equals(url)) {
                mWebView.loadUrl("javascript:doPlayType()");
                mWebView.loadUrl("javascript:doExpireType()");
                mWebView.loadUrl("javascript:doPlayerCount()");
                submitRoom();
                handled = true;
            } else {
                handled = super.shouldOverrideUrlLoading(view, url);
            }
            return handled;
        }
    }

    /**
     * The same url serves as the article link and as the dialog's link argument; roomName is the
     * value saved by submitRoom.
     */
    private void shareRoom() {
        String url = "http://www.roomapp.example/api//room/detail?p=fantasy&roomid=" + roomId;
        String title = "RoomApp范特西";
        String content = String.format("快来『%s』，跟我一起战斗吧！", roomName);
        Article share = new Article();
        share.url = url;
        share.title = title;
        share.summary = content;
        // Built once with its first option hidden, then reused for later shares and activity
        // results.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(this);
            shareHelper.setOption1Visible(false);
        }
        shareHelper.show(share, url, false, "game");
    }
}
