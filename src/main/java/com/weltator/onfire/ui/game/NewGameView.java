/*
 * Builds the game home screen: a pull-to-refresh page that lists public and private rooms, two PK
 * entries, an optional featured room, a star matchup card and a rolling one-line notice. Nothing
 * loads until setChannel receives the first channel id. It then shows a loading dialog and calls
 * initView, which starts a notice timer, fetches home data and wires the click handlers. Home data
 * comes from one getRoomHome call whose callback fills every section and closes the dialog;
 * pulling down, or a ScrollEvent arriving over EventBus, repeats that call. Notices are fetched
 * every 50 seconds into noticeList, and startNoticeScroll cycles them through noticeQueue by
 * animation. Several entries check the login state first and show only a toast without it.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.DetailResponse;
import com.weltator.onfire.model.ListResponse;
import com.weltator.onfire.model.MatchInfo;
import com.weltator.onfire.model.RoomListResponse;
import com.weltator.onfire.model.RoomResponse2;
import com.weltator.onfire.model.TeamResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.BooleanHolder;
import com.weltator.onfire.event.ScrollEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NewGameView extends FrameLayout {

    /**
     * The ViewBinder fills the fields below during ButterKnife.bind and sets them to null in its
     * unbind, so they must stay non-private.
     */
    @Bind(R.id.new_game_home_public_room)
    LinearLayout mPublicRoomContainer;
    @Bind(R.id.new_game_home_private_room)
    LinearLayout mPrivateRoomContainer;
    @Bind(R.id.new_game_home_message_container)
    ViewGroup mMessageGroup;
    @Bind(R.id.new_game_home_no_room)
    TextView mNoRoomText;
    @Bind(R.id.home_scroll_view)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.new_game_message_red_point)
    ImageView mMessageImg;
    @Bind(R.id.gold_pk)
    ViewGroup mGoldPKContainer;
    @Bind(R.id.diamond_pk)
    ViewGroup mDiamondPKContainer;
    @Bind(R.id.team_pk)
    ViewGroup mTeamPKContainer;
    @Bind(R.id.no_pk_notice)
    TextView mNoPKNoticeText;
    @Bind(R.id.pk_container)
    ViewGroup mPKContainer;


    @Bind(R.id.deep_room_name)
    TextView mDeepRoomNameText;
    @Bind(R.id.deep_room_intro)
    TextView mDeepRoomIntroText;
    @Bind(R.id.deep_room_rule)
    TextView mDeepRoomRuleText;
    @Bind(R.id.deep_room_avatar)
    SimpleDraweeView mDeepRoomAvatarImg;
    @Bind(R.id.deep_room_container)
    ViewGroup mDeepRoomContainer;


    @Bind(R.id.creak_private_room)
    TextView mCreateRoomText;
    @Bind(R.id.find_private_room)
    TextView mFindRoomText;
    @Bind(R.id.fantasy_rule)
    TextView mRuleText;
    @Bind(R.id.fantasyer_xinde)
    TextView mXinDeText;

    @Bind(R.id.new_game_final_notice)
    TextView mNoticeText;

    @Bind(R.id.star_vs_container)
    ViewGroup mStarVsContainer;
    @Bind(R.id.star_vs_one)
    SimpleDraweeView mStarVsImgOne;
    @Bind(R.id.star_vs_two)
    SimpleDraweeView mStarVsImgTwo;
    @Bind(R.id.star_vs_name_one)
    TextView mStarVsOneNameText;
    @Bind(R.id.star_vs_name_two)
    TextView mStarVsTwoNameText;
    @Bind(R.id.star_vs_top_black_view)
    View mStarVsTopBlackView;

    /**
     * apiService and loginManager are filled by the injection in the constructor. loginManager is
     * only asked whether the user is logged in.
     */
    @Inject
    ApiService apiService;


    @Inject
    AppSettings loginManager;

    /**
     * The host screen, used for dialogs, toasts and navigation. It is set once in the constructor
     * from the context.
     */
    Activity activity;

    /**
     * Set by setChannel, then dismissed and cleared after the first home response, whether it
     * succeeded or failed, so later refreshes leave it alone.
     */
    private Dialog loadingDialog;
    /**
     * Created in startNoticeTimer and shut down when the view leaves the window.
     */
    private ScheduledExecutorService noticeExecutor;
    /**
     * Holds the latest notice list from the server and is replaced wholesale on each successful
     * fetch.
     */
    private List<ListResponse.Item> noticeList = new ArrayList<>();
    /**
     * Holds the notices still to show in the current round. getNotice drains it and refills it
     * from noticeList once it is empty, so a newly fetched list takes effect only after the
     * current round ends.
     */
    private LinkedList<ListResponse.Item> noticeQueue = new LinkedList<>();
    /**
     * Lets the first successful fetch start the scroll loop; later fetches only update noticeList.
     */
    private boolean noticeLoaded = false;
    /**
     * 频道id
     */
    private String channelId = "-1";

    public NewGameView(Context context) {
        this(context, null);
    }

    public NewGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. The layout is inflated into this view first so that ButterKnife.bind can
     * find every id, and injection then supplies apiService and loginManager. The context must be
     * a HomeActivity; any other context fails the cast.
     */
    public NewGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context)
                .inflate(R.layout.layout_new_game_home, this);
        activity = (HomeActivity) getContext();
        ButterKnife.bind(this);
        AppComponentProvider.getComponent()
                .inject(this);
    }

    /**
     * Only the first call, made while channelId is still "-1", does anything: it stores the id,
     * shows the loading dialog and runs initView. Later calls are ignored. For example,
     * setChannel("5") followed by setChannel("7") keeps "5".
     */
    public void setChannel(String channelId){
        if("-1".equals(this.channelId)){
            this.channelId = channelId;
            this.loadingDialog = ScreenUtils.showLoadingDialog(activity);
            initView();
        }
    }

    /**
     * The notice timer starts before the first home request. The pull mode is set here and again
     * after each response, so only a pull from the top triggers a refresh.
     */
    private void initView() {
        startNoticeTimer();
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        loadHomeData();
        // Each pull runs the same loadHomeData as the first load, so a refresh rebuilds every
        // section.
        mScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        loadHomeData();
                    }
                });
        mCreateRoomText.setOnClickListener(this::onCreateRoomClick);
        mMessageGroup.setOnClickListener(this::onMessageClick);
        mFindRoomText.setOnClickListener(this::onJoinRoomClick);
        mRuleText.setOnClickListener(this::onRuleClick);
        mXinDeText.setOnClickListener(this::onXinDeClick);
        mTeamPKContainer.setOnClickListener(this::onRandomBattleClick);
    }

    /**
     * Random battle, create room, messages and join all share the same gate: without a login only
     * a toast appears and nothing opens.
     */
    final void onRandomBattleClick(View v) {
            if (!loginManager.isLoggedIn()) {
                ToastUtils.showToastMessage(activity, "请先登陆");
            } else {
                IntentRouter.openRandomBattle(activity);
            }
    }

    /**
     * The channelId passed along is the one fixed by setChannel.
     */
    final void onCreateRoomClick(View v) {
            if (!loginManager.isLoggedIn()) {
                ToastUtils.showToastMessage(activity, "请先登陆");
            } else {
                IntentRouter.openCreateRoom(activity, channelId);
            }
    }

    final void onMessageClick(View v) {
            if (!loginManager.isLoggedIn()) {
                ToastUtils.showToastMessage(activity, "请先登陆");
            } else {
                IntentRouter.openNewGameMessage(activity);
            }
    }

    /**
     * Opens the room-number dialog instead of navigating; the join continues in
     * onApplyConfirmClick.
     */
    final void onJoinRoomClick(View v) {
            if (!loginManager.isLoggedIn()) {
                ToastUtils.showToastMessage(activity, "请先登陆");
            } else {
                showApplyDialog();
            }
    }

    /**
     * Opens a fixed article id with no login check.
     */
    final void onRuleClick(View v) {
            IntentRouter.openArticleWebView(getContext(), "24362");
    }

    final void onXinDeClick(View v) {
            // Failures are silent here, and the topic opens only on a successful response.
            apiService.getTopicDetail("40")

                    .enqueue(new ApiCallback<DetailResponse>() {
                        @Override
                        public void handleResponse(ApiResponse<DetailResponse> response) {
                            if (response.isSuccessful()) {
                                IntentRouter.openHotDetail(activity, response.getData().data);

                            }
                        }
                    });


    }

    /**
     * Fills every section from one response. On failure only a toast shows, and every section
     * keeps its previous contents. Either way, the pull spinner is stopped and the loading dialog
     * is closed if it is still open.
     */
    private void loadHomeData() {
        apiService.getRoomHome(channelId)
                .enqueue(new ApiCallback<RoomListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<RoomListResponse> response) {
                        if (response.isSuccessful()) {
                            setPublicRoomItem(response.getData().data.publicRooms);
                            setStarVs(response.getData().data.starWar);
                            // The empty-state text shows only when the private list is empty; in
                            // that case setPrivateRoomItems also clears the container below.
                            if (response.getData().data.privateRooms.size() == 0) {
                                mNoRoomText.setVisibility(VISIBLE);
                            } else {
                                mNoRoomText.setVisibility(GONE);
                            }
                            setPrivateRoomItems(mPrivateRoomContainer,
                                    response.getData().data.privateRooms);
                            RoomListResponse.NoticeInfo noticeInfo = response.getData().data.notice;
                            // The red dot is hidden with INVISIBLE rather than GONE, so it keeps
                            // its space and the header layout does not shift.
                            if (response.getData().data.hasNewMessage) {
                                mMessageImg.setVisibility(VISIBLE);
                            } else {
                                mMessageImg.setVisibility(INVISIBLE);
                            }
                            setPKData(response.getData().data.battles);
                            TeamResponse.TeamInfo deepRoom = response.getData().data.deepRoom;
                            // The featured room container is made visible and filled only when the
                            // room is present and has a non-empty id.
                            if (deepRoom != null && !TextUtils.isEmpty(deepRoom.id)) {
                                mDeepRoomContainer.setVisibility(VISIBLE);
                                setDeepRoomData(deepRoom);
                            }

                            // Broadcasts the withCBA flag to any EventBus subscriber of
                            // BooleanHolder.
                            EventBus.getDefault().post(new BooleanHolder(response.getData().data.withCBA));
                        } else {
                            ToastUtils.showToastMessage(activity, response.getErrorMessage());
                        }
                        // This runs after both branches, so the spinner stops whether or not the
                        // request succeeded. Nulling the dialog afterwards makes the dismiss
                        // happen once.
                        mScrollView.onRefreshComplete();
                        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                });
    }

    /**
     * 初始化公众聊天室信息
     */
    private void setPublicRoomItem(List<RoomListResponse.Room> roomList) {
        // Rebuilds the list from scratch on each load so that rooms from a previous response don't
        // pile up.
        mPublicRoomContainer.removeAllViews();
        for (RoomListResponse.Room room : roomList) {
            final View inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_fantasy_public_room_text, mPublicRoomContainer, false);
            TextView nameTextView = (TextView) inflate.findViewById(R.id.public_room_name);
            TextView introTextView = (TextView) inflate
                    .findViewById(R.id.public_room_intro);
            nameTextView.setText(room.name);
            introTextView.setText(room.intro);
            // Each item gets an oval background drawn in code: a 1dp ring in borderColor filled
            // with bgColor. Both colours arrive without the leading '#'; for example, borderColor
            // "FF8800" becomes "#FF8800". A value Color.parseColor cannot read throws and stops
            // the loop.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setStroke(DensityUtils.dpToPx(
                    activity, 1.0F), Color.parseColor("#" + room.borderColor));
            drawable.setColor(Color.parseColor("#" + room.bgColor));
            inflate.setBackgroundDrawable(drawable);
            mPublicRoomContainer.addView(inflate);
            // The lambda captures this iteration's room, so each item opens its own room.
            inflate.setOnClickListener(v -> {
                onPublicRoomClick(room, inflate);
            });
        }
    }


    /**
     * Opens the room screen with fixed extra arguments: an empty string, false and the currency
     * "0".
     */
    void onPublicRoomClick(RoomListResponse.Room room, View v) {
        IntentRouter.openNewGameFinal(activity, room.id, channelId,
                room.name, "", false, "0");
    }

    /**
     * 初始化私人房列表
     */
    private void setPrivateRoomItems(final LinearLayout linearLayout,
                                     List<RoomListResponse.Room> roomList) {
        // Unlike public rooms, each item is added to the container right after it is inflated,
        // before it is filled.
        linearLayout.removeAllViews();
        for (int i = 0; i < roomList.size(); i++) {
            final View inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_new_game_home_room_item, linearLayout, false);
            linearLayout.addView(inflate);
            final RoomListResponse.Room room = roomList.get(i);
            SimpleDraweeView imageView = (SimpleDraweeView) inflate.findViewById(R.id.home_room_avatar);
            TextView nameTextView = (TextView) inflate.findViewById(R.id.home_room_name);
            TextView conditionTextView = (TextView) inflate
                    .findViewById(R.id.home_room_need_condition);
            // The avatar is set only when a thumb URL is present; otherwise the layout's default
            // image stays.
            if (!TextUtils.isEmpty(room.thumb)) {
                imageView.setImageURI(Uri.parse(room.thumb));
            }
            nameTextView.setText(room.name);
            conditionTextView.setText(room.intro);
            inflate.setOnClickListener(v -> {
                onPrivateRoomClick(room, inflate);
            });
        }
    }

    void onPrivateRoomClick(RoomListResponse.Room room, View v) {
        IntentRouter.openNewGameFinal(activity, room.id, channelId,
                room.name, "",
                false, "0");
    }

    /**
     * 访问房间详情
     */
    private void queryRoom(String roomId, String channelId) {
        Logger.event("pull",
                "查询房间装该");
        // Fetches details for the room found by joinRoomById and opens it with the room's own
        // currencyType, whereas the list entries pass "0".
        this.apiService.getMatchInfo(roomId, channelId)
                .enqueue(new ApiCallback<RoomResponse2>() {
                    @Override
                    public void handleResponse(ApiResponse<RoomResponse2> response) {
                        if (response.isSuccessful()) {
                            RoomResponse2.RoomInfo data = response.getData().data.room;
                            String ownerId = data.ownerId;
                            boolean owner = "0".equals(ownerId);

                            String gameMode = response.getData().data.lastDateNum;
                            String queryId = response.getData().data.nextDateNum;
                            String feeType = response.getData().data.dateNum;

                            IntentRouter.openNewGameFinal(activity, roomId,
                                    channelId, data.name, "",
                                    false, data.currencyType);

                        } else {
                            ToastUtils.showToastMessage(activity, response.getErrorMessage());

                        }
                    }
                });
    }

    /**
     * Builds the join dialog by hand. Its width is the screen width less 60dp and its height a
     * fixed 200dp; for example, on a 1080px-wide screen where 60dp is 180px, the window is 900px
     * wide. The buttons are looked up after show(), and confirm reads the EditText only when
     * clicked, so it uses whatever was typed at that moment.
     */
    private void showApplyDialog() {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_new_game_apply_dialog);
        EditText editText = (EditText) dialog.findViewById(R.id.new_game_dialog_roomid_edit);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog的显示位置为居中
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ScreenUtils
                .getScreenWidth(activity) - DensityUtils
                .dpToPx(activity, 60.0F), DensityUtils
                .dpToPx(activity, 200.0F));
        // Tapping outside the dialog dismisses it without joining.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView enterTextview = (TextView) dialog.findViewById(R.id.black_user_enter);
        TextView cancelTextview = (TextView) dialog.findViewById(R.id.black_user_cancel);

        enterTextview.setOnClickListener(v -> onApplyConfirmClick(editText, dialog, v));

        cancelTextview.setOnClickListener(v -> onDialogCancelClick(dialog, v));
    }

    /**
     * An empty room number keeps the dialog open and shows a toast. Otherwise the lookup starts
     * and the dialog closes at once, before any response arrives.
     */
    void onApplyConfirmClick(EditText editText, Dialog dialog, View v) {
        if (TextUtils.isEmpty(editText.getText()
                .toString())) {
            ToastUtils.showToastMessage(activity, "请输入房间号");
        } else {
            joinRoomById(editText.getText()
                    .toString());
            dialog.dismiss();
        }
    }

    static void onDialogCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Joining takes two steps: findRoom resolves the typed id to match data, then queryRoom
     * fetches the details and opens the room. Match data that is null or has isBattle "1" is
     * reported as not found, so battle matches cannot be joined by number here.
     */
    private void joinRoomById(String matchId) {
        apiService.findRoom(matchId)
                .enqueue(new ApiCallback<MatchInfo>() {
                    @Override
                    public void handleResponse(ApiResponse<MatchInfo> response) {
                        if (response.isSuccessful()) {
                            MatchInfo.MatchData matchData = response.getData().matchData;
                            if (matchData != null && !"1".equals(matchData.isBattle)) {
                                queryRoom(matchData.matchId, matchData.channel);
                            } else {
                                ToastUtils.showToastMessage(activity, "该房间不存在");
                            }
                        } else {
                            ToastUtils.showToastMessage(activity, response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Registration is tied to window attachment, so ScrollEvent delivery stops once the view is
     * detached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Shutting the executor down ends the 50-second notice fetches.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (noticeExecutor != null) {
            noticeExecutor.shutdownNow();
        }
    }

    /**
     * This EventBus version delivers events to methods named onEvent, chosen by parameter type.
     * setRefreshing(true) shows the refresh header and, in this pull-to-refresh library, also
     * calls the refresh listener, so a ScrollEvent reloads the home data.
     */
    public void onEvent(ScrollEvent event) {
        mScrollView.setRefreshing(true);
    }


    /**
     * Expects exactly two entries: gold at index 0 and diamond at index 1. Any other count,
     * including zero, shows the no-PK notice and hides the whole PK block. The listeners are set
     * again on each load, so they capture the latest items.
     */
    private void setPKData(List<RoomListResponse.BattleItem> battles) {
        if (battles.size() == 2) {
            final RoomListResponse.BattleItem battleGold = battles.get(0);
            final RoomListResponse.BattleItem battleDiamond = battles.get(1);
            setPKItem(mGoldPKContainer, battleGold);
            setPKItem(mDiamondPKContainer, battleDiamond);
            mGoldPKContainer.setOnClickListener(v -> {
                onGoldPKClick(battleGold, v);
            });
            mDiamondPKContainer.setOnClickListener(v -> {
                onDiamondPKClick(battleDiamond, v);
            });
        } else {
            mNoPKNoticeText.setVisibility(VISIBLE);
            mPKContainer.setVisibility(GONE);
        }
    }

    /**
     * Both PK handlers are identical; which battle opens depends only on the item captured in
     * setPKData.
     */
    void onDiamondPKClick(RoomListResponse.BattleItem battleItem, View v) {
        if (loginManager.isLoggedIn()) {
            IntentRouter.openPK(activity, channelId, battleItem.currencyType,
                    battleItem.name);
        } else {
            ToastUtils.showToastMessage(activity, "请先登录");
        }
    }

    void onGoldPKClick(RoomListResponse.BattleItem battleItem, View v) {
        if (loginManager.isLoggedIn()) {
            IntentRouter.openPK(activity, channelId, battleItem.currencyType,
                    battleItem.name);
        } else {
            ToastUtils.showToastMessage(activity, "请先登录");
        }
    }

    /**
     * The click listener captures this deepRoom, so each load rebinds it to the latest room.
     */
    private void setDeepRoomData(final TeamResponse.TeamInfo deepRoom) {
        mDeepRoomContainer.setOnClickListener(v -> {
            onDeepRoomClick(deepRoom, v);
        });
        mDeepRoomNameText.setText(deepRoom.name);
        mDeepRoomIntroText.setText(deepRoom.intro);
        mDeepRoomRuleText.setText(deepRoom.rule);
        if (!TextUtils.isEmpty(deepRoom.thumb)) {
            mDeepRoomAvatarImg.setImageURI(Uri.parse(deepRoom.thumb));
        }
    }

    void onDeepRoomClick(TeamResponse.TeamInfo deepRoom, View v) {
        IntentRouter.openNewGameFinal(activity, deepRoom.id, channelId,
                deepRoom.name, "",
                false, "0");
    }

    /**
     * Relies on child order in the PK container layout: child 0 must be a SimpleDraweeView and
     * child 1 a TextView, or the casts throw.
     */
    private void setPKItem(ViewGroup pkContain, RoomListResponse.BattleItem battle) {
        SimpleDraweeView imageView = (SimpleDraweeView) pkContain.getChildAt(0);
        TextView textView = (TextView) pkContain.getChildAt(1);
        if (!TextUtils.isEmpty(battle.thumb)) {
            imageView.setImageURI(Uri.parse(battle.thumb));
        }
        textView.setText(battle.name);
    }

    /**
     * 公告向上滚动
     */
    final void startNoticeScroll() {
        // In one cycle, the text slides up by its own height over 1 s and leaves the view. When
        // that ends, a second 1 s slide brings it back up from below, and the next notice is
        // swapped in as that slide starts, so new text enters rather than the old text returning.
        // The next cycle is posted 5 s after the first slide ends: a cycle starting at 0 s slides
        // out by 1 s, slides back in until 2 s, and the next cycle starts at 6 s. If the text has
        // not been laid out, its height is 0 and the slides move nothing, but the cycles still
        // run.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -mNoticeText.getHeight());
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TranslateAnimation animation1 = new TranslateAnimation(0, 0,
                        mNoticeText
                                .getHeight(), 0);
                animation1.setDuration(1000);
                animation1.setInterpolator(new AccelerateInterpolator());
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 插入下一条公告
                        final ListResponse.Item notice = getNotice();
                        // A null notice, which is what getNotice returns when noticeList is empty,
                        // leaves the current text and click handler in place.
                        if (notice != null) {
                            mNoticeText.setText(notice.title);
                            mNoticeText.setOnClickListener(v -> {
                                onNoticeClick(notice, v);
                            });
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The slide is attached rather than started, so it begins on the view's next draw.
                mNoticeText.setAnimation(animation1);
                mNoticeText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNoticeScroll();
                    }
                }, 5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mNoticeText.startAnimation(animation);
    }

    /**
     * Type 1 opens an article page and type 2 a post, both keyed by otherId; any other type does
     * nothing.
     */
    final void onNoticeClick(ListResponse.Item notice, View v) {
        if (notice.type == 1) {
            IntentRouter.openArticleWebView(activity, notice.otherId);
        } else if (notice.type == 2) {
            IntentRouter.openHotPostItem(activity, notice.otherId);
        }
    }

    /**
     * 加载公告信息
     */
    private void loadNotices() {
        // Each successful response replaces noticeList. Only the first one sets the visible text
        // directly to item 0, if there is one, and starts the scroll loop. Failures are ignored,
        // and the next timer tick tries again.
        apiService.getNoticeRoll()
                .enqueue(new ApiCallback<ListResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<ListResponse> response) {
                        if (response.isSuccessful()) {
                            noticeList.clear();
                            noticeList.addAll(response.getData().items);

                            if (!noticeLoaded) {
                                noticeLoaded = true;
                                if (noticeList.size() != 0) {
                                    mNoticeText.setText(noticeList.get(0).title);
                                }
                                startNoticeScroll();
                            }
                        }
                    }
                });
    }

    /**
     * Runs loadNotices at once and then every 50 s on a single background thread (at 0 s, 50 s,
     * 100 s and so on) until the view is detached.
     */
    private void startNoticeTimer() {
        noticeExecutor = Executors.newSingleThreadScheduledExecutor();
        noticeExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                loadNotices();
            }
        }, 0, 50, TimeUnit.SECONDS);
    }

    /**
     * 循环取出下一条公告，队列为空时重新填充
     */
    final ListResponse.Item getNotice() {
        // Rounds go in list order: with noticeList [A, B, C], successive calls return A, B, C,
        // then the queue refills and returns A again. If noticeList is empty too, removeFirst
        // throws NoSuchElementException, which is caught, and null is returned.
        ListResponse.Item notice = null;
        try {
            if (noticeQueue.size() == 0) {
                noticeQueue.addAll(noticeList);
                notice = noticeQueue.removeFirst();
            } else {
                notice = noticeQueue.removeFirst();
            }
        } catch (Exception e) {

        }
        return notice;
    }

    /**
     * An empty matchup id hides both the card and mStarVsTopBlackView. Otherwise both are shown,
     * the names are filled in, and each player's photo is loaded from an image URL built from that
     * player's id.
     */
    private void setStarVs(RoomListResponse.MatchupInfo matchup) {
        if (TextUtils.isEmpty(matchup.id)) {
            mStarVsContainer.setVisibility(GONE);
            mStarVsTopBlackView.setVisibility(GONE);
        } else {
            mStarVsContainer.setOnClickListener(v -> {
                onStarVsClick(v);
            });
            mStarVsTopBlackView.setVisibility(VISIBLE);
            mStarVsContainer.setVisibility(VISIBLE);
            mStarVsOneNameText.setText(matchup.leftName);
            mStarVsTwoNameText.setText(matchup.rightName);
            mStarVsImgOne.setImageURI(Uri.parse(String.format("http://oss.sports.example/stats/playerimages/%s.png", matchup.leftPlayerId)));
            mStarVsImgTwo.setImageURI(Uri.parse(String.format("http://oss.sports.example/stats/playerimages/%s.png", matchup.rightPlayerId)));
        }
    }

    /**
     * Opens the matchup list screen, whichever matchup is shown, with no login check.
     */
    void onStarVsClick(View v) {
        IntentRouter.openStarPKList(activity);
    }

}
