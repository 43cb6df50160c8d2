/*
 * Shows the user's panel inside the home screen. The constructor inflates and binds the layout,
 * injects the settings store and API, restores a saved background file, paints from stored user
 * info, fetches fresh user info and, when logged in, connects the RongIM client. User info from
 * the server is saved to userSession before refreshUserUi redraws from that store. While attached,
 * the view gets onEvent calls from EventBus for login, logout, pay, select, change and night-mode
 * events. Most click handlers check login and route through IntentRouter, and several paths cast
 * the context to HomeActivity.
 */
package com.weltator.onfire.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.rx.preferences.Preference;
import com.weltator.onfire.App;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.ImageInfo;
import com.weltator.onfire.model.LoginResponse;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.ScoreResultResponse;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.UserInfo2;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ChangeEvent;
import com.weltator.onfire.event.LoginEvent;
import com.weltator.onfire.event.LogoutEvent;
import com.weltator.onfire.event.NightModeEvent;
import com.weltator.onfire.event.PayEvent;
import com.weltator.onfire.event.SelectEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.login.UpdateUserDetailActivity;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.LinearItem;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sw926.imagefileselector.ImageFileSelector;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Inflates layout_user_view into itself. The refresh, share, photo and counter paths cast the
 * context to HomeActivity, so they need a HomeActivity context.
 */
public class UserView extends FrameLayout {

    /**
     * Filled by UserView$$ViewBinder in the constructor and cleared by its unbind; the fields are
     * package-private so the binder can assign them.
     */
    @Bind(R.id.iv_user_profile_bg)
    SimpleDraweeView mIvUserProfileBg;
    @Bind(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.my_task)
    LinearItem mMyTask;
    @Bind(R.id.my_gold_shop)
    LinearItem mGoldShop;
    @Bind(R.id.my_guess) LinearItem mGuessNote;
    @Bind(R.id.my_message) LinearItem mMyMessage;
    @Bind(R.id.user_post_count_text)
    TextView mPostCountText;
    @Bind(R.id.user_chat_count_text)
    TextView mChatCountText;
    @Bind(R.id.user_fans_count_text)
    TextView mFansCountText;
    @Bind(R.id.user_attention_count)
    TextView mAttentionCountText;
    @Bind(R.id.user_red_point)
    ImageView mFansRedPointImage;
    @Bind(R.id.user_chat_red_point)
    ImageView mChatRedPointImage;
    @Bind(R.id.user_intro)
    TextView mIntroText;
    @Bind(R.id.my_order)
    LinearItem mMyOrderText;
    @Bind(R.id.layout_share)
    LinearItem mShareText;

    /**
     * URI of the local background file last shown, set either from the saved path at start or from
     * a newly picked image.
     */
    private Uri backgroundUri;

    /**
     * Store for login state, user info, unread counts and settings. refreshUserUi and
     * onEvent(ChangeEvent) draw only from what it holds.
     */
    @Inject
    AppSettings userSession;
    @Inject
    ApiService userApi;

    /**
     * Copied from the score task on each successful getUserInfo; the same two numbers form the
     * task hint.
     */
    private int taskTotal;
    private int taskProgress;

    /**
     * When non-empty and the user is logged in, the constructor connects to IM with this token
     * instead of requesting a new one.
     */
    @Inject
    Preference<String> tokenHolder;
    @Inject
    Preference<String> valueHolder;

    /**
     * Fixed share text and link, built once in initShareInfo and handed to HomeActivity.shareNews.
     */
    private Article shareInfo;

    /**
     * Receives the result of the image picker that onPhotoOptionSelected starts.
     */
    private ImageFileSelector.Callback imageSelectCallback;

    /**
     * Holds only the latest user info request. Each getUserInfo overwrites it, so
     * onDetachedFromWindow cancels just that one.
     */
    private Call<TaskResponse> userInfoCall;

    /**
     * Shown when night mode is on and hidden otherwise; set at start and again on each
     * NightModeEvent.
     */
    @Bind(R.id.user_night)
    View nightView;

    /**
     * Chains to the three-argument constructor with no attributes and style 0.
     */
    public UserView(Context context) {
        this(context, null);
    }

    public UserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These steps must stay in order. inflate creates the views that ButterKnife looks up, and
     * injection must happen before the first read of userSession just after it.
     */
    public UserView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        inflate(context, R.layout.layout_user_view, this);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        // An empty saved path, or a file that no longer exists, leaves the default background.
        String lastLocation = userSession.getUserBgFileName();
        if (!TextUtils.isEmpty(lastLocation)) {
            File f = new File(lastLocation);
            if (f.exists()) {
                backgroundUri = Uri.fromFile(f);
                mIvUserProfileBg.setImageURI(backgroundUri);
            }
        }


        // A usable path is shown, saved as the background path and uploaded. Whether or not the
        // path was usable, the background view is enabled again, including on error.
        imageSelectCallback = new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        backgroundUri = Uri.fromFile(file);
                        mIvUserProfileBg.setImageURI(backgroundUri);
                        userSession.saveUserBgFileName(filePath);
                        // Despite its name, uploadAvatar sends this background file and sets the
                        // uploaded URL as the banner.
                        uploadAvatar(file);
                    }
                }
                mIvUserProfileBg.setEnabled(true);
            }

            @Override
            public void onError() {
                mIvUserProfileBg.setEnabled(true);
            }
        };

        initShareInfo();

        // Queues a second refreshUserUi 100 ms later on the view's message queue. The panel is
        // painted now and again after the constructor has returned.
        postDelayed(this::refreshUserUi, 100L);

        refreshUserUi();

        // Requested even when logged out; a token-expired reply logs the user out and clears the
        // panel.
        getUserInfo();
        // Logged in with a stored token connects directly, logged in without one fetches a token
        // first, and logged out skips IM entirely.
        if (userSession.isLoggedIn() && !TextUtils.isEmpty(tokenHolder.get())) {
            connectRongIM(tokenHolder.get());
        } else if (userSession.isLoggedIn()) {
            loadImToken();
        }

        if (userSession.getPushSettings().nightMode){
            nightView.setVisibility(View.VISIBLE);
        }else {
            nightView.setVisibility(View.GONE);
        }

    }

    /**
     * Makes two chained requests: it uploads f as JPEG under the avatar type, then passes the
     * returned URL to editBanner. A success saves the new user info and posts SelectEvent, which
     * makes this view redraw through onEvent(SelectEvent). A failure at either step ends silently.
     */
    private void uploadAvatar(File f) {
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), f);
        userApi.uploadImage(file, "avatar").enqueue(new ApiCallback<ImageInfo>() {


            @Override
            public void handleResponse(ApiResponse<ImageInfo> response) {
                // Continues only with a non-null body whose state is exactly SUCCESS and whose url
                // is non-empty.
                if (response == null || response.getData() == null || !"SUCCESS".equals(response

                        .getData().state) || TextUtils.isEmpty(response.getData().url)) {

                    return;
                }
                userApi.editBanner(response.getData().url).enqueue(new ApiCallback<TaskResponse>() {

                    @Override
                    public void handleResponse(ApiResponse<TaskResponse> response) {
                        if (response.isSuccessful()){
                            userSession.saveUserInfo(response.getData().data);
                            EventBus.getDefault().post(new SelectEvent());
                        }
                    }

                });
            }
        });
    }

    /**
     * On success, saves user info, redraws, then sets the task, shop and share hints. For example,
     * nowScore 30 and totalScore 100 give the task hint 30/100. A null scoreTask leaves the task
     * hint and both task numbers unchanged.
     */
    private void getUserInfo() {
        userInfoCall = userApi.getUserInfo();
        userInfoCall.enqueue(new ApiCallback<TaskResponse>() {

            @Override
            public void handleResponse(ApiResponse<TaskResponse> response) {
                if (response.isSuccessful()) {
                    userSession.saveUserInfo(response.getData().data);
                    refreshUserUi();
                    // Info is already saved and painted before this block, so an exception while
                    // setting hints is only logged.
                    try {
                        if (response.getData().scoreTask != null) {
                            taskProgress = response.getData().scoreTask.nowScore;

                            taskTotal = response.getData().scoreTask.totalScore;
                            mMyTask.setHint(response.getData().scoreTask.nowScore + "/" + response.getData().scoreTask.totalScore);
                        }

                        mGoldShop.setHint(response.getData().mallTips);
                        mShareText.setHint(response.getData().shareTips);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }

                }else if (response.isTokenExpired()){
                    // Logging out here makes the following redraw take the logged-out branch.
                    userSession.logout();
                    refreshUserUi();
                }
            }
        });
    }

    private void initShareInfo() {
        shareInfo = new Article();
        shareInfo.content = "推荐一个很有逼格的篮球APP给你,专业的一B!";
        shareInfo.title = "OnFire - 努力做最好的篮球APP「不忘初心」";
        shareInfo.url = "http://www.hoops-app.example/app/download";

    }

    /**
     * Redraws from userSession only. When logged out, it clears text, images and hints, resets
     * stored unread counts and hides HomeActivity's header image. When logged in but with no
     * stored user info, it leaves everything as it is.
     */
    void refreshUserUi() {
        if (!userSession.isLoggedIn()) {
            mIvAvatar.setImageURI((Uri) null);
            mTvName.setText(null);
            mTvName.setCompoundDrawables(null, null, null, null);
            mMyTask.setHint(null);
            mGoldShop.setHint(null);
            mIntroText.setText(null);
            mIvUserProfileBg.setImageURI((Uri) null);
            // Counts are cleared and saved only when some are stored. The ChangeEvent then makes
            // onEvent(ChangeEvent) redraw counters and badges from them.
            RewardResponse.RewardCounts couts = userSession.getUnreadReplyCount();

            Logger.event("pull", "我推出登陆了"+couts);
            if (couts!=null){
                couts.clear();
                userSession.saveUnreadReplyCount(couts);
                EventBus.getDefault().post(new ChangeEvent());
            }
            ((HomeActivity) getContext()).getAvatarView().setImageURI((Uri) null);
            ((HomeActivity) getContext()).getHeaderImage().setVisibility(GONE);
            mMyMessage.setShowRedPoint(false);
        } else if (userSession.getUserInfo() != null) {
            // An empty background URL keeps whatever image is shown. The decode is resized to
            // screen width by 200 dp, so on a 1080-pixel-wide screen the width target is 1080.
            if (!TextUtils.isEmpty(userSession.getUserInfo().background)) {
                ImageRequest bgRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse
                        (userSession.getUserInfo().background))
                        .setResizeOptions(new ResizeOptions(ScreenUtils.getScreenWidth(getContext()),
                                DensityUtils
                                    .dpToPx(getContext(), 200.0F)))
                        .build();
                // Passing the old controller lets Fresco reuse it instead of building a fresh one
                // for the same view.
                DraweeController bgController = Fresco.newDraweeControllerBuilder()
                        .setOldController(mIvUserProfileBg.getController())
                        .setImageRequest(bgRequest)
                        .build();
                mIvUserProfileBg.setController(bgController);
            }
            // One avatar URL feeds two requests: 60 dp square for this panel and 30 dp square for
            // HomeActivity's avatar view. An empty URL leaves both unchanged.
            if (!TextUtils.isEmpty(userSession.getUserInfo().avatar)) {
                ImageRequest avatarRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse
                        (userSession.getUserInfo().avatar))
                        .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(getContext(),60.0F),
                                DensityUtils.dpToPx(getContext(),60.0F)))
                        .build();
                DraweeController avatarController = Fresco.newDraweeControllerBuilder()
                        .setOldController(mIvAvatar.getController())
                        .setImageRequest(avatarRequest)
                        .build();
                mIvAvatar.setController(avatarController);
                ImageRequest navAvatarRequest = ImageRequestBuilder.newBuilderWithSource(Uri
                        .parse(userSession.getUserInfo().avatar))
                        .setResizeOptions(new ResizeOptions(DensityUtils.dpToPx(getContext(),30.0F),
                                DensityUtils.dpToPx(getContext(),30.0F)))
                        .build();
                DraweeController navAvatarController = Fresco.newDraweeControllerBuilder()
                        .setOldController(((HomeActivity) getContext()).getAvatarView()
                                .getController())
                        .setImageRequest(navAvatarRequest)
                        .build();
                ((HomeActivity) getContext()).getAvatarView()
                        .setController(navAvatarController);
            }
            mTvName.setText(userSession.getUserInfo().nickname);
            mIntroText.setText(userSession.getUserInfo().intro);

            // Gender 1 picks the boy icon and 2 the girl icon; any other value clears the icon and
            // sets its padding to 0.
            Drawable drawable=null;

            if (userSession.getUserInfo().gender.equals("1")) {
                drawable = getResources().getDrawable(R.drawable.avatar_boy);
            }
            if (userSession.getUserInfo().gender.equals("2")){
                drawable = getResources().getDrawable(R.drawable.avatar_girl);
            }
            if (drawable!=null){
                // setCompoundDrawables uses the bounds exactly as set, so they are taken from the
                // intrinsic size first. With the default empty bounds the icon would draw nothing.
                drawable.setBounds(0,0, drawable.getIntrinsicWidth(),drawable
                        .getIntrinsicHeight());
                mTvName.setCompoundDrawables(null,null,drawable,null);
                mTvName.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(),3.0F));

            }else {
                mTvName.setCompoundDrawables(null,null,null,null);
                mTvName.setCompoundDrawablePadding(0);
            }

        }
    }

    /**
     * Unregistering here pairs with the register in onAttachedToWindow, so events reach the view
     * only while attached. The pending user info request is also cancelled.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (userInfoCall != null) {
            userInfoCall.cancel();
        }
    }

    /**
     * EventBus finds this class's onEvent methods by name at register.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);

    }

    /**
     * A logged-out tap shows a login prompt and opens login. The order, task, subscription, chat
     * and fans handlers follow the same pattern.
     */
    @OnClick(R.id.my_message)
    void onMyMessageClick() {
        if (!userSession.isLoggedIn()) {
            ToastUtils.showToastMessage(getContext(), "请先登录");
            IntentRouter.openLogin(getContext());
        } else {
            IntentRouter.openMyMessages(getContext());
        }
    }

    /**
     * Item 0 is the camera and item 1 the album; the chosen index goes to onPhotoOptionSelected.
     */
    @OnClick(R.id.iv_user_profile_bg)
    void onUserBgClick() {
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"拍照", "从相册选择"}, this::onPhotoOptionSelected).create().show();
    }

    /**
     * Logged in opens profile editing; otherwise it opens login, with no prompt.
     */
    @OnClick(R.id.iv_avatar)
    void onAvatarClick() {
        if (userSession.isLoggedIn()) {
            getContext().startActivity(new Intent(getContext(), UpdateUserDetailActivity.class));
        } else {
            IntentRouter.openLogin(getContext());
        }
    }


    /**
     * There is no login check here; the analytics event is logged before the mall opens.
     */
    @OnClick(R.id.onfire_mall)
    void onOnFireMallClick() {
        MobclickAgent.onEvent(getContext(), "youzan_store");
        IntentRouter.openOnFireMall(getContext());
    }

    @OnClick(R.id.my_order)
    void onMyOrderClick() {
        if (!userSession.isLoggedIn()) {
            ToastUtils.showToastMessage(getContext(), "请先登录");
            IntentRouter.openLogin(getContext());
        } else {
            IntentRouter.openMyOrder(getContext());
        }
    }

    /**
     * The analytics event is sent only for logged-in taps.
     */
    @OnClick(R.id.my_guess)
    void onGuessNoteClick() {
        if (userSession.isLoggedIn()){
            MobclickAgent.onEvent(getContext(), "my_guess");
            IntentRouter.openGuessNote(getContext());
        }else {
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(getContext());
        }

    }

    @OnClick(R.id.menu_report)
    void onReportClick() {
        IntentRouter.openArticleWebView(getContext(), "59");
    }

    @OnClick(R.id.menu_about)
    void onAboutClick() {
        IntentRouter.openAbout(getContext());
    }

    @OnClick(R.id.my_favor)
    void onFavorClick() {
        IntentRouter.openFavorNews(getContext());
    }

    /**
     * Does nothing when the context is not a HomeActivity.
     */
    @OnClick(R.id.layout_share)
    void onShareClick() {
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).shareNews(shareInfo, false);
        }
    }

    /**
     * When the user is logged in but RongIM has no instance, the tap does nothing.
     */
    @OnClick(R.id.user_chat)
    void onChatClick() {
        if (!userSession.isLoggedIn()) {
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(getContext());
        } else if (RongIM.getInstance() != null) {
            RongIM.getInstance().startConversationList(getContext());
        }
    }

    /**
     * Camera (0) opens the picker only after the CAMERA permission is granted, and denial does
     * nothing. Album (1) opens it directly. Any other index, or a context that is not a
     * HomeActivity, does nothing. The picked file comes back through imageSelectCallback.
     */
    void onPhotoOptionSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            if (getContext() instanceof HomeActivity) {
                ((HomeActivity) getContext()).requestPermissions("需要拍照权限，请到设置点击允许", new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ((HomeActivity) getContext()).onImageSelected(imageSelectCallback, 0);
                    }

                    @Override
                    public void onDenied() {
                    }
                }, Manifest.permission.CAMERA);
            }
        } else if (which == 1) {
            if (getContext() instanceof HomeActivity) {
                ((HomeActivity) getContext()).onImageSelected(imageSelectCallback, 1);
            }
        }
    }

    @OnClick(R.id.my_subscription)
    void onSubscriptionClick() {
        if (!userSession.isLoggedIn()) {
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(getContext());
        } else {
            IntentRouter.openMySubscription(getContext());
        }
    }

    @OnClick(R.id.menu_setting)
    void onSettingClick() {
        IntentRouter.openSettings(getContext());
    }

    /**
     * Like the mall handler, there is no login check, and the analytics event comes first.
     */
    @OnClick(R.id.my_gold_shop)
    void onMyGoldShopClick() {

        MobclickAgent.onEvent(getContext(), "my_gold_shop");
        IntentRouter.openMallWebView(getContext());
    }

    @OnClick(R.id.my_task)
    void onTaskClick() {
        if (!userSession.isLoggedIn()){
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(getContext());
        } else {
            IntentRouter.openScoreTask(getContext());
        }
    }

    /**
     * Reads userId from stored user info, so that info must be present whenever isLoggedIn is
     * true. The last argument is 0 here, 2 for attention and 3 for fans.
     */
    @OnClick(R.id.user_publish_post)
    void onPublishPost() {
        if (userSession.isLoggedIn()) {
            IntentRouter.openSomeUser(getContext(), userSession.getUserInfo().userId, 0);

        } else {

            IntentRouter.openLogin(getContext());
        }
    }

    @OnClick(R.id.user_attention)
    void onUserAttention(){
        if (userSession.isLoggedIn()) {
            IntentRouter.openSomeUser(getContext(), userSession.getUserInfo().userId, 2);
        } else {
            IntentRouter.openLogin(getContext());
        }
    }

    @OnClick(R.id.user_fans)
    void onUserFans() {
        if (userSession.isLoggedIn()) {
            // Opens the fans list, then asks the server to clear counts.
            IntentRouter.openSomeUser(getContext(), userSession.getUserInfo().userId, 3);clearMessageCount();
        } else {
            ToastUtils.showToast("请先登录");
            IntentRouter.openLogin(getContext());
        }
    }

    /**
     * Redraws the panel, then reports the launch with the device IMEI. When the server returns a
     * score result, it is shown and the user info is reloaded.
     */
    public void onEvent(LogoutEvent event) {
        refreshUserUi();
        String imei = ScreenUtils.getDeviceId(App.getInstance());
        userApi.reportOnLaunch(imei).enqueue(new ApiCallback<ScoreResultResponse>() {

            @Override
            public void handleResponse(ApiResponse<ScoreResultResponse> response) {
                if (response.isSuccessful() && response.getData().scoreResult != null) {
                    ToastUtils.showScoreChangeToast(getContext(), response.getData().scoreResult);
                    getUserInfo();
                }
            }
        });

        loadImToken();
    }

    /**
     * Always sends login_type, and sends access_token and openid only when stored and non-empty. A
     * successful reply saves the token, connects with it and saves the IM user id; any other reply
     * is dropped.
     */
    private void loadImToken() {
        Map<String, String> map = new HashMap<>();
        map.put("login_type", userSession.getLoginType());
        if (userSession.getLoginInfo() != null) {
            if (!TextUtils.isEmpty(userSession.getLoginInfo().accessToken)) {
                map.put("access_token", userSession.getLoginInfo().accessToken);
            }
            if (!TextUtils.isEmpty(userSession.getLoginInfo().openId)) {
                map.put("openid", userSession.getLoginInfo().openId);
            }
        }
        userApi.getImToken(map).enqueue(new ApiCallback<LoginResponse>() {
            @Override
            public void handleResponse(ApiResponse<LoginResponse> response) {
                if (response.isSuccessful()) {
                    userSession.saveImToken(response.getData().data.token);
                    connectRongIM(response.getData().data.token);

                    userSession.saveImUserId(response.getData().data.userId);

                }
            }
        });
    }

    /**
     * Pay and select events only redraw from stored data. A login event instead fetches fresh
     * info, which redraws on success.
     */
    public void onEvent(PayEvent event){
        refreshUserUi();
    }

    public void onEvent(SelectEvent event){
        refreshUserUi();

    }

    public void onEvent(LoginEvent event) {
        getUserInfo();

    }

    /**
     * Redraws counters and badges from the stored counts, and leaves everything as is when none
     * are stored. The message red point shows when any of reply, at, praise or sys count is
     * non-zero; for example, counts 0, 0, 2, 0 show it.
     */
    public void onEvent(ChangeEvent event) {
        RewardResponse.RewardCounts couts = userSession.getUnreadReplyCount();
        if (couts != null) {
            if (couts.reply == 0 && couts.at == 0 && couts.praise == 0 && couts.sys == 0) {
                mMyMessage.setShowRedPoint(false);
            } else {
                mMyMessage.setShowRedPoint(true);
            }
            // Each count is wrapped in brackets, so a userPostCount of 12 shows as "(12)".
            mPostCountText.setText(String.format("(%d)", couts.userPostCount));
            mFansCountText.setText(String.format("(%d)", couts.userFollowerCount));
            mAttentionCountText.setText(String.format("(%d)", couts.userFriendCount));
            mChatCountText.setText(String.format("(%d)", couts.chat));
            if (couts.chat != 0) {
                mChatRedPointImage.setVisibility(View.VISIBLE);
            } else {
                mChatRedPointImage.setVisibility(View.GONE);
            }
            // The fans point needs both follower_on and a non-zero follower; either one
            // missing hides it.
            if (couts.follower_on) {
                if (couts.follower != 0) {
                    mFansRedPointImage.setVisibility(View.VISIBLE);
                } else {
                    mFansRedPointImage.setVisibility(View.GONE);
                }
            } else {
                mFansRedPointImage.setVisibility(View.GONE);
            }

            if (couts.hasNotifications()){
                ((HomeActivity) getContext()).getHeaderImage().setVisibility(VISIBLE);
            }else {
                ((HomeActivity) getContext()).getHeaderImage().setVisibility(GONE);

            }
        }

    }

    /**
     * Sends clearMessages with 1; the reply changes no local counts or views.
     */
    private void clearMessageCount() {
        userApi.clearMessages("1").enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()){

                }
            }
        });
    }

    /**
     * Sets the global conversation listener on every call, then connects only in the app's main
     * process, where the package name equals the process name. On success, while logged in, stored
     * user info becomes the current IM user and is attached to sent messages.
     */
    private void connectRongIM(String token) {

        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType
                    conversationType, UserInfo userInfo) {
                boolean flag = false;
                // For conversation types whose value is not 5, the tapped user's page opens and
                // true reports the click as handled. Type 5, or an exception, returns false.
                if ((conversationType.getValue() != 5)) {
                    try {
                        IntentRouter.openSomeUser(context, userInfo.getUserId(), 0);
                        flag = true;
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                }
                return flag;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context,
                                                   Conversation.ConversationType conversationType,
                                                   UserInfo userInfo) {
                // Returning false from these callbacks leaves the library's default behavior in
                // place.
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
        // Only connect from the main process
        if (getContext().getApplicationInfo().packageName.equals(App.currentProcessName(
                getContext().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    // Only logged; no new token is requested here.
                    Logger.event("pull", "Token 错误，在线上环境下主要是因为 Token 已经过期，您需要向 App Server 重新请求一个新的 Token");
                }

                @Override
                public void onSuccess(String s) {
                    Logger.event("pull", "##################融云连接成功");
                    if (userSession.isLoggedIn() && RongIM.getInstance() != null) {
                        UserInfo2 user = userSession.getUserInfo();
                        RongIM.getInstance()
                                .setCurrentUserInfo(new UserInfo(user.userId, user.nickname,
                                        Uri.parse(user.avatar)));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.event("pull", "#####################融云链接失败--》" + errorCode);
                }
            });
        }
    }



    /**
     * Same check as in the constructor, rerun whenever night mode changes.
     */
    public void onEvent(NightModeEvent event){
        if (userSession.getPushSettings().nightMode){
            nightView.setVisibility(View.VISIBLE);
        }else {
            nightView.setVisibility(View.GONE);
        }
    }
}
