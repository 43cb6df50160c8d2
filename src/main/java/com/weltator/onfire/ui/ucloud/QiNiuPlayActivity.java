/*
 * Runs a live stream viewing screen. onCreate configures the video view, points it at the stream
 * for the streamId extra and asks for the room detail; that detail's callback stores videoId and
 * extraInfo, then starts the event and comment fetches. The first comment fetch starts a
 * single-thread schedule that runs 5 seconds after each previous run: it pulls newer comments,
 * refreshes the viewer count and rank avatar, and, once rewardIdle is set, fetches queued gift
 * events and shows one as a fading banner. Comments and events are paged by the string cursors
 * lastCommentTime and lastCommentId, which each non-empty response moves forward. The screen also
 * sends comments from the keyboard, opens a gift picker over a dimmed backdrop, handles the
 * payment result, checks the stream state on player errors or completion, and routes close, back
 * and stream end through one exit dialog.
 */
package com.weltator.onfire.ui.ucloud;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.ActivityPage;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.CommentPage;
import com.weltator.onfire.model.ContentResponse2;
import com.weltator.onfire.model.DiamondGoodsResponse;
import com.weltator.onfire.model.FollowStatusResponse;
import com.weltator.onfire.model.RankResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.emoji.GiftPickerView;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.IMMListenerRelativeLayout;
import com.weltator.onfire.widget.MediaController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class QiNiuPlayActivity extends BaseActivity {

    private static final String TAG = QiNiuPlayActivity.class.getSimpleName();
    @Bind(R.id.ucloud_video_icon)
    SimpleDraweeView mVideoImage;

    @Bind(R.id.ucloud_video_title)
    TextView mVideoTitle;

    @Bind(R.id.ucloud_video_name)
    TextView mVideoName;

    @Bind(R.id.ucloud_video_count)
    TextView mVideoCount;

    @Bind(R.id.video_data_container)
    RelativeLayout mDataContainer;

    @Bind(R.id.ucloud_say)
    EditText mSayText;

    @Bind(R.id.ucloud_comment_list)
    ListView mCommentListView;

    @Bind(R.id.reward_name)
    TextView mRewardName;

    @Bind(R.id.reward_price)
    TextView mRewardPrice;

    @Bind(R.id.reward_user_avatar)
    SimpleDraweeView mReardAvatar;

    @Bind(R.id.qiniu_play_gift_type)
    SimpleDraweeView mReardType;

    @Bind(R.id.reward_container)
    ViewGroup mRewardContainer;

    @Bind(R.id.qi_niu_bottom_chat)
    ImageView mChatImg;

    @Bind(R.id.qi_niu_bottom_send_gift)
    ImageView mGiftImg;

    @Bind(R.id.qi_niu_bottom_close)
    ImageView mCloseImg;

    @Bind(R.id.qi_niu_bottom_share)
    ImageView mShareImg;

    @Bind(R.id.qiniu_player_root)
    IMMListenerRelativeLayout mRootView;

    @Bind(R.id.qi_niu_bottom_container)
    ViewGroup mBottomContainer;

    @Bind(R.id.qiniu_play_backgroud)
    SimpleDraweeView mBackGroundImg;

    @Bind(R.id.rank_container)
    ViewGroup mToRankContainer;

    @Bind(R.id.rank_first_avatar)
    SimpleDraweeView mRankFirstAvatar;

    private MediaController mediaController;
    private UCloudCommentAdapter commentAdapter;

    private GiftPickerView giftPicker;
    /**
     * This stays null until startPolling runs; onDestroy shuts down whichever executor it holds
     * last.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Set to this in onCreate; the anonymous callbacks and PlayDetailCallback use it as their
     * Context.
     */
    Activity activity;

    /**
     * Injected in onCreate; only its login state is read, as a gate before loading gifts.
     */
    AppSettings loginManager;

    /**
     * Injected in onCreate; every request on this screen goes through it, so injection must come
     * before initViews.
     */
    ApiService apiService;

    private Toast toast = null;

    /**
     * Found after initViews; the lifecycle methods start, pause and stop it.
     */
    private PLVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added before super.onCreate and stays for the activity's
        // lifetime, so the display doesn't sleep during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_qiniu_play);
        // Binding needs the content view set just above, because every bound id is required, and
        // it must precede initViews, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        activity = this;
        // streamId is read before initViews because loadVideoInfo sends it; without the extra,
        // getStringExtra gives null here.
        streamId = getIntent().getStringExtra("streamId");
        AppComponentProvider.getComponent().inject(this);
        initViews();
        videoView = (PLVideoView) findViewById(R.id.VideoView);
        View bufferingView = findViewById(R.id.LoadingView);
        videoView.setBufferingIndicator(bufferingView);
        AVOptions options = new AVOptions();
        // Defaults to 1 when the extra is absent; the same value enables delay optimization and is
        // passed to the media controller as a boolean.
        int liveStreaming = getIntent().getIntExtra("liveStreaming", 1);
        // Both timeouts are 10 * 1000, that is 10000.
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("live-streaming", liveStreaming);
        if (liveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }
        int mediaCodec = getIntent().getIntExtra("mediaCodec", 0);
        options.setInteger("mediacodec", mediaCodec);
        // Playback is begun from onResume, which calls videoView.start() on every return to the
        // foreground.
        options.setInteger("start-on-prepared", 0);
        videoView.setAVOptions(options);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnVideoSizeChangedListener(sizeChangedListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnSeekCompleteListener(seekListener);
        videoView.setOnErrorListener(errorListener);
        // The %s in streamUrlFormat is replaced by streamId, so a streamId of abc gives a path
        // ending in abc.m3u8.
        String streamUrl = String.format(streamUrlFormat, streamId);
        videoView.setVideoPath(streamUrl);
        mediaController = new MediaController(this, false, liveStreaming == 1);
        videoView.setDisplayAspectRatio(aspectRatio);
        setupListeners();
    }

    private void setupListeners() {
        mRootView.setImmListener(new IMMListenerRelativeLayout.ImmStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean state) {
                // Closing the keyboard undoes onChatClicked by showing the bottom bar again and
                // hiding the input; an opening keyboard changes nothing here.
                if (!state) {
                    mBottomContainer.setVisibility(View.VISIBLE);
                    mSayText.setVisibility(View.INVISIBLE);
                }
            }
        });

        mGiftImg.setOnClickListener(v -> onGiftClicked(v));
        mChatImg.setOnClickListener(v -> onChatClicked(v));
    }

    final void onGiftClicked(View v) {
        // A guest gets a toast and no request is sent; only a logged-in user loads the gift list.
        if (!loginManager.isLoggedIn()) {
            ToastUtils.showToastMessage(activity, "请先登录");
        } else {
            fetchGiftList();
        }
    }

    /**
     * Swaps the bottom bar for the comment input and focuses it. The keyboard is requested 150 ms
     * later through a post on the chat button, after these visibility and focus changes.
     */
    final void onChatClicked(View v) {
        mBottomContainer.setVisibility(View.INVISIBLE);
        mSayText.setVisibility(View.VISIBLE);
        mSayText.requestFocus();

        //打开键盘
        mChatImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                ScreenUtils.showKeyboard(mSayText);
            }
        }, 150);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paused gates showToast; it is cleared here so player errors after resuming can show a
        // toast again.
        paused = false;
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        toast = null;
        paused = true;
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback stops first; scheduler is null if the room detail never led to startPolling,
        // hence the check.
        videoView.stopPlayback();
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    /**
     * Posts the toast to the UI thread so the player error listener can call it from any thread;
     * while paused, the message is dropped, not queued.
     */
    private void showToast(final String text) {
        if (!paused) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToastMessage(activity, text);
                }
            });
        }
    }

    private void initViews() {
        mToRankContainer.setOnClickListener(v -> onRankClicked(v));
        mCloseImg.setOnClickListener(v -> onCloseClicked(v));
        mSayText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND is consumed; other editor actions return false and keep
                // their default handling.
                boolean handled = false;
                if (EditorInfo.IME_ACTION_SEND == actionId) {
                    sendComment();
                    handled = true;
                }

                return handled;
            }
        });

        // The detail request is only enqueued here; its callback sets videoId and starts the
        // comment fetches that append to commentAdapter.
        loadVideoInfo();
        commentAdapter = new UCloudCommentAdapter();
        mCommentListView.setAdapter(commentAdapter);
    }

    private void onRankClicked(View v) {
        // videoId is an empty string until the room detail has arrived.
        IntentRouter.openSendGiftRank(activity, videoId);
    }

    private void onCloseClicked(View v) {
        showEndDialog(false);
    }

    private void loadVideoInfo() {
        // PlayDetailCallback holds this activity and, on success, writes videoId, extraInfo and
        // the header views.
        apiService.getLiveDetail(streamId).enqueue(new PlayDetailCallback(this));
    }

    private void pullComments() {
        // The first pull sends cursor "0" when no comment has been seen yet.
        if (TextUtils.isEmpty(lastCommentTime)) {
            lastCommentTime = "0";
        }

        apiService.getLatestComments("5", videoId, lastCommentTime).enqueue(new ApiCallback<CommentPage>() {
            @Override
            public void handleResponse(ApiResponse<CommentPage> response) {
                if (response.isSuccessful()) {
                    // An empty page leaves both the cursor and the list unchanged.
                    if (response.getData().data.size() != 0) {
                        // Element 0's creation time in whole seconds becomes the next cursor; for
                        // example, a getTime() of 123456789 gives "123456". The list is then
                        // reversed, so element 0 is appended last and the list scrolls down to it.
                        lastCommentTime = response.getData().data.get(0).createTime.getTime() / 1000 + "";
                        Collections.reverse(response.getData().data);
                        commentAdapter.addComments(response.getData().data);
                        mCommentListView.smoothScrollToPosition(mCommentListView.getCount() - 1);
                    }
                }
            }
        });
    }

    final void fetchNewComments() {
        // Uses the same paging as pullComments against another endpoint, except that an empty
        // cursor is sent as it is, not as "0".
        apiService.getCommentListType9("5", videoId, lastCommentTime).enqueue(new ApiCallback<CommentPage>() {
            @Override
            public void handleResponse(ApiResponse<CommentPage> response) {
                if (response.isSuccessful()) {
                    if (response.getData().data.size() != 0) {
                        lastCommentTime = response.getData().data.get(0).createTime.getTime() / 1000 + "";
                        Collections.reverse(response.getData().data);
                        commentAdapter.addComments(response.getData().data);
                        mCommentListView.smoothScrollToPosition(mCommentListView.getCount() - 1);
                    }
                }
                // Polling starts after this response whether it succeeded or not, so each call of
                // this method starts one schedule.
                startPolling();
            }
        });
    }

    private void sendComment() {
        final String text = mSayText.getText().toString();
        // Empty input only shows a toast; no request is sent and the keyboard stays open.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToastMessage(activity, "内容不能为空");
        } else {
            // The device id is sent as the comment's source.
            String source = ScreenUtils.getDeviceId(activity);
            apiService.postUserComment(source, videoId, text, "9").enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        // The text is cleared only on success, so a failed comment stays in the
                        // input to be sent again; the keyboard is hidden in both cases.
                        mSayText.setText("");
                    } else {
                        ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    }
                    ScreenUtils.hideKeyboard(mSayText);
                }
            });
        }
    }

    /**
     * This is the comment cursor, in seconds as a string; it stays empty until a page with
     * comments arrives, and both comment fetches move it.
     */
    private String lastCommentTime = "";

    private void startPolling() {
        // A single thread with a fixed delay means runs never overlap: the first starts 5 seconds
        // after this call and each later one 5 seconds after the previous one ends.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Logger.event("pull", "---" + lastCommentTime);
                // These requests are only enqueued; their results arrive later and don't hold up
                // the next run.
                pullComments();
                fetchRankInfo();
                // Gift events are fetched only once rewardIdle is set. The size check runs right
                // after enqueueing, so a banner shown here comes from items queued by earlier
                // runs.
                if (rewardIdle) {
                    fetchGiftQueue();
                    if (pendingComments.size() != 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The head of the queue is removed on the UI thread when this
                                // runnable executes, not when it is posted.
                                showRewardBanner(pendingComments.remove(0));
                            }
                        });
                    }
                }
            }
        }, 5, 5, TimeUnit.SECONDS);
    }

    /**
     * This is the event cursor, holding the createTime string of the newest known event; it stays
     * empty until fetchFirstComment or fetchGiftQueue sets it.
     */
    private String lastCommentId = "";

    void fetchFirstComment(String vid) {
        // The "3" argument matches the one fetchGiftQueue sends for the event queue.
        apiService.getLatestEvent(vid, "3").enqueue(new ApiCallback<ContentResponse2>() {
            @Override
            public void handleResponse(ApiResponse<ContentResponse2> response) {
                if (response.isSuccessful()) {
                    ActivityPage.ActivityItem item = response.getData().data;
                    // An event with a createTime becomes the cursor and is shown, and the banner
                    // later sets rewardIdle itself. No event, an empty createTime or a failed
                    // request sets rewardIdle at once, so the next polling run can fetch the
                    // queue.
                    if (item != null && !TextUtils.isEmpty(item.createTime)) {
                        lastCommentId = item.createTime;
                        showRewardBanner(item);
                    } else {
                        rewardIdle = true;
                    }
                } else {
                    rewardIdle = true;
                }
            }
        });
    }

    /**
     * Set to true by fetchFirstComment, by showRewardBanner for an item without an avatar, or at
     * the end of a banner animation. It is never set back to false.
     */
    private boolean rewardIdle = false;

    /**
     * If the item has no user or no avatar URL, this returns before anything is shown and marks
     * the banner idle.
     */
    private void showRewardBanner(ActivityPage.ActivityItem item) {
        if (item.userInfo == null || TextUtils.isEmpty(item.userInfo.headImageUrl)) {
            rewardIdle = true;
            return;
        }
        // The avatar is requested at 70 dp, converted to pixels, on both sides.
        int px = DensityUtils.dpToPx(activity, 70.0f);
        mRewardContainer.setVisibility(View.VISIBLE);
        ActivityPage.UserBrief userInfo = item.userInfo;
        mReardAvatar.setImageURI(ImageUtils.toSizedUri(userInfo.headImageUrl, px, px));
        // The event's name field is loaded as the gift image URI, and its description is shown as
        // the price text.
        mReardType.setImageURI(Uri.parse(item.name));
        mRewardName.setText(userInfo.screenName);
        mRewardPrice.setText(item.description);
        // Alpha runs 0 to 1 to 0 over 5000 ms with a linear interpolator, so full opacity comes at
        // 2500 ms. Afterwards the container stays VISIBLE but fully transparent.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRewardContainer, "alpha", new float[]{0.0f, 1.0f, 0.0f});
        objectAnimator.setDuration(5000);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end of the fade frees the banner for the next queued event;
                // cancellation leaves rewardIdle as it was.
                if (!rewardIdle)
                    rewardIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    private void fetchGiftQueue() {
        // The first queue request sends cursor "0" when no event has been seen yet.
        if (TextUtils.isEmpty(lastCommentId)) {
            lastCommentId = "0";
        }
        apiService.getLiveEvents(videoId, "3", lastCommentId).enqueue(new ApiCallback<ActivityPage>() {
            @Override
            public void handleResponse(ApiResponse<ActivityPage> response) {
                if (response.isSuccessful()) {
                    List<ActivityPage.ActivityItem> items = response.getData().items;
                    // An empty page leaves both the cursor and the queue unchanged.
                    if (items.size() != 0) {
                        ActivityPage.ActivityItem item = items.get(0);
                        lastCommentId = item.createTime;
                        // The whole page goes to the front of pendingComments, ahead of older
                        // items, and the banner takes from the front, so a newly fetched page is
                        // shown before anything left from earlier pages.
                        pendingComments.addAll(0, items);
                    }
                }
            }
        });
    }

    /**
     * This queue holds events waiting for the banner; fetchGiftQueue fills it, and each polling
     * run that finds rewardIdle set drains one item.
     */
    private List<ActivityPage.ActivityItem> pendingComments = new ArrayList<>();

    /**
     * Called after certain player errors and on completion. It updates the viewer count; state 4
     * also opens the end dialog with its layout title, state 1 shows a not-started toast, and
     * other states do nothing more.
     */
    private void fetchStreamStatus() {
        apiService.getLiveInfo(streamId).enqueue(new ApiCallback<FollowStatusResponse>() {
            @Override
            public void handleResponse(ApiResponse<FollowStatusResponse> response) {
                if (response.isSuccessful()) {
                    FollowStatusResponse.FollowStatus followStatus = response.getData().data;
                    mVideoCount.setText(followStatus.usercount);
                    if (followStatus.state == 4) {
                        showEndDialog(true);
                    } else if (followStatus.state == 1) {
                        ToastUtils.showToastMessage(activity, "直播还未开始,请稍后点开播放");
                    }
                }
            }
        });
    }

    /**
     * This is the room key from the intent, used for the stream URL, the detail and status
     * requests, and the share link.
     */
    String streamId = "";

    /**
     * Runs on each polling tick against the same endpoint as fetchStreamStatus but ignores the
     * state. The rank avatar changes only when the response carries a non-empty head image URL;
     * otherwise the previous avatar stays.
     */
    private void fetchRankInfo() {
        apiService.getLiveInfo(streamId).enqueue(new ApiCallback<FollowStatusResponse>() {
            @Override
            public void handleResponse(ApiResponse<FollowStatusResponse> response) {
                if (response.isSuccessful()) {
                    FollowStatusResponse.FollowStatus followStatus = response.getData().data;
                    mVideoCount.setText(followStatus.usercount);
                    RankResponse.RankItem rankInfo = response.getData().userInfo;
                    if (rankInfo != null && rankInfo.userInfo != null && !TextUtils.isEmpty(rankInfo.userInfo.headImageUrl)) {
                        mRankFirstAvatar.setImageURI(Uri.parse(rankInfo.userInfo.headImageUrl));
                    }
                }
            }
        });
    }

    /**
     * When streamEnd is true, the title from the layout is kept; when false, it is replaced with
     * an exit question. Confirm finishes the activity, while cancel or a touch outside only closes
     * the dialog.
     */
    private void showEndDialog(boolean streamEnd) {
        final Dialog endDialog = new Dialog(activity, R.style.dialog_theme);
        endDialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        TextView title = (TextView) endDialog.findViewById(R.id.dialog_title);
        if (!streamEnd) {
            title.setText("是否退出直播？");
        }
        Window window = endDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is the screen width minus 60 dp and the height is 140 dp. For example, if
        // dpToPx gives 120 for 60 dp, a 1080 px screen gets a 960 px wide dialog.
        window.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60.0f), DensityUtils.dpToPx(activity, 140.0f));
        endDialog.setCanceledOnTouchOutside(true);
        endDialog.show();
        // The two buttons are looked up after show and get their listeners here.
        TextView reportBlack = (TextView) endDialog.findViewById(R.id.black_user_enter);
        TextView reportCancel = (TextView) endDialog.findViewById(R.id.black_user_cancel);
        reportBlack.setOnClickListener(v -> onExitConfirmed(endDialog, v));
        reportCancel.setOnClickListener(v -> onDialogCancel(endDialog, v));
    }

    final void onExitConfirmed(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Static because it needs only the dialog and no activity state.
     */
    static void onDialogCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Set when a picker opens and cleared only after its dim layer has finished fading out, so
     * clicks in between open nothing.
     */
    private boolean giftPickerShowing = false;

    private void showGiftPicker(DiamondGoodsResponse data) {
        // Without a window token the activity window is not attached and a popup cannot be shown,
        // so the call is only logged.
        if (getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
            return;
        }

        if (!giftPickerShowing) {
            giftPickerShowing = true;
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_gift_picker, null,
                    false);
            giftPicker = (GiftPickerView) view;
            // The popup is full width, content height and focusable.
            final PopupWindow popupWindow = new PopupWindow(giftPicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
            // videoId and extraInfo come from the room detail.
            giftPicker.attach(apiService, activity, videoId, extraInfo);
            giftPicker.setGiftData(data);
            // On API 21 only, and only when a navigation bar exists, bottom padding of that bar's
            // height is added.
            if (Build.VERSION.SDK_INT == 21 && ScreenUtils.hasNavigationBar(this)) {
                giftPicker.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(this));
            }
            // A full-screen frame with the black_alpha_20 color as foreground dims the activity
            // behind the popup. It fades in over 200 ms and is removed by fadeOutGiftPicker after
            // the popup is dismissed.
            final FrameLayout layout = new FrameLayout(this);
            layout.setForeground(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (Build.VERSION.SDK_INT >= 22) {
                popupWindow.setAttachedInDecor(true);
            }

            // A BitmapDrawable with no bitmap gives the popup a non-null, empty background.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // Every dismissal, from the callback below or otherwise, fades out and removes this
            // dim layer.
            popupWindow.setOnDismissListener(() -> fadeOutGiftPicker(this, layout));

            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200);
            layout.setAnimation(animation);

            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            decor.removeView(layout);
            decor.addView(layout);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // The picker calls onComplete when it is done; dismissing the popup there runs the
            // fade-out through the dismiss listener.
            giftPicker.setCallBack(new GiftPickerView.GiftCallback() {
                @Override
                public void onComplete() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Fades the container from 1 to 0 over 200 ms. When the fade ends, the container leaves the
     * decor view and giftPickerShowing is cleared.
     */
    private void fadeOutGiftPicker(final Activity activity, final FrameLayout container) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                decorView.removeView(container);
                giftPickerShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment request with RESULT_OK is handled; other request codes and result codes
        // are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                data.getExtras().getString("error_msg");
                data.getExtras().getString("extra_msg");
                // Each of the four known pay_result values gets its own toast, and any other value
                // shows nothing. Only success also asks the picker to query the order, using
                // giftPicker from the last showGiftPicker.
                if ("success".equals(result)) {
                    ToastUtils.showToastMessage(activity, "支付成功");
                    giftPicker.queryOrder();
                } else if ("cancel".equals(result)) {
                    ToastUtils.showToastMessage(activity, "支付取消");
                } else if ("invalid".equals(result)) {
                    ToastUtils.showToastMessage(activity, "请安装微信客户端");
                } else if ("fail".equals(result)) {
                    ToastUtils.showToastMessage(activity, "支付失败");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; like the close button, it opens the exit
        // dialog.
        showEndDialog(false);
    }

    private void fetchGiftList() {
        //获取所有礼物信息
        apiService.getGiftRoll().enqueue(new ApiCallback<DiamondGoodsResponse>() {
            @Override
            public void handleResponse(ApiResponse<DiamondGoodsResponse> response) {
                // Success opens the picker with the gift list; failure shows the server's error
                // message.
                if (response.isSuccessful()) {
                    showGiftPicker(response.getData());
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * The %s is replaced by streamId in onCreate.
     */
    private final String streamUrlFormat = "http://hls.live.example/stream/%s.m3u8";

    private int aspectRatio = 2;

    /**
     * Starts true so showToast stays silent until the first onResume.
     */
    private boolean paused = true;

    /**
     * Set by PlayDetailCallback from the room's userid and passed to the gift picker.
     */
    String extraInfo = "";

    /**
     * This is the room id set by PlayDetailCallback; it is empty until then and is sent by the
     * comment, event, rank and gift requests.
     */
    String videoId = "";

    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.d(TAG, "onInfo: " + what + ", " + extra);
            // The snapshot background covers the view until the first video frame renders, then it
            // is removed from the layout.
            if (what == PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mBackGroundImg.setVisibility(View.GONE);
            }
            return false;
        }
    };

    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // The first and last cases check the stream state and return true. The four codes in
            // between show the same retry toast, then fall through to return false, as does any
            // other code.
            switch (errorCode) {
                case -875574520:
                    fetchStreamStatus();
                    return true;
                case -2002:
                    showToast("连接失败,请稍后重试");
                    break;
                case -2001:
                    showToast("连接失败,请稍后重试");
                    break;
                case -110:
                    showToast("连接失败,请稍后重试");
                    break;
                case -5:
                    showToast("连接失败,请稍后重试");
                    break;
                case -2:
                    fetchStreamStatus();
                    return true;
                default:
                    break;
            }
            return false;
        }
    };

    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer mp) {
            // When playback ends, the stream state is checked, and state 4 opens the end dialog.
            fetchStreamStatus();
        }
    };

    /**
     * Buffering progress, seek completion and size changes are only logged.
     */
    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer mp, int percent) {
            Log.d(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private PLMediaPlayer.OnSeekCompleteListener seekListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer mp) {
            Log.d(TAG, "onSeekComplete !");
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height) {
            Log.d(TAG, "onVideoSizeChanged: " + width + "," + height);
        }
    };

    // Lets the listener classes reach the private handlers.
    static void handlePopupDismiss(QiNiuPlayActivity playActivity, Activity activity, FrameLayout container) {
        // Fades out and removes the given container, as the popup's dismiss listener does.
        playActivity.fadeOutGiftPicker(activity, container);
    }

    static void dispatchExtraClick(QiNiuPlayActivity activity, View view) {
        // Same as tapping the close button: it opens the exit dialog with the exit question.
        activity.onCloseClicked(view);
    }

    static void dispatchOtherClick(QiNiuPlayActivity activity, View view) {
        // Same as tapping the rank container: it opens the gift rank for the current videoId.
        activity.onRankClicked(view);
    }
}
