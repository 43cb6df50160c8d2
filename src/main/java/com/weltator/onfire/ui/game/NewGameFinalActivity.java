/*
 * Shows one fantasy game room for a chosen day. It fetches the last, current and next game dates,
 * then the room data for the selected day, and fills the header (owner or pool, champion, expiry,
 * schedule, score bars, the user's lineup) and a paged ranking list. onCreate must inject
 * dependencies and build the views before initData starts the chain loadDates, then loadMatchGame,
 * then bindMatchInfo. bindMatchInfo writes the shared fields (matchStatus, gameMode, ownerId,
 * isRoomMode, joined, lineup, opponentLineup, lastCursor) that click handlers, rank-row taps and
 * the nested adapter's load-more path read later. Day buttons, member removal and FlagHolder
 * events re-run the load, while a bottom popup menu and confirm dialogs drive share, chat, exit,
 * disband, renew and invite requests.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.DateInfoResponse;
import com.weltator.onfire.model.DateInfoResponse.DateInfo;
import com.weltator.onfire.model.LineupResponse;
import com.weltator.onfire.model.ScheduleResponse.Match;
import com.weltator.onfire.model.ScheduleResponse.Team;
import com.weltator.onfire.model.ScheduleResponse.TicketTeam;
import com.weltator.onfire.model.MatchDetailResponse.MatchSummary;
import com.weltator.onfire.model.RoomResponse;
import com.weltator.onfire.model.RoomResponse.Lineup;
import com.weltator.onfire.model.RoomResponse.MatchInfo;
import com.weltator.onfire.model.RoomResponse.Player;
import com.weltator.onfire.model.RoomResponse.RoomInfo;
import com.weltator.onfire.model.FeedResponse2.UserRef;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.FlagHolder;
import com.weltator.onfire.event.ScrollEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Most state sits in fields that keep their initial values until the first successful
 * bindMatchInfo. Handlers that fire earlier read those defaults: ownerId is still null, so every
 * ownership comparison against the user id is false, and gameMode 0 selects the ranking-total
 * paths.
 */
public class NewGameFinalActivity extends BaseActivity {


    private ViewGroup topContainer;
    private ViewGroup matchContainer;
    private ViewGroup lineupOneContainer;
    private ViewGroup lineupTwoContainer;
    private ViewGroup noLineupContainer;
    private ImageView createLineup;
    private View layoutPlayer1;
    private View layoutPlayer2;
    private View layoutPlayer3;
    private View layoutPlayer4;
    private View layoutPlayer5;
    private View layoutPlayer6;
    private View layoutPlayer7;
    private View layoutPlayer8;
    private View layoutPlayer9;
    private ViewGroup myLineupOnfireContainer;
    private ViewGroup firstLineupOnfireContainer;
    private TextView myLineupOnfire;
    private TextView firstLineupOnfire;
    private TextView gameCloseOpen;
    private TextView gameLineupRank;
    private ImageView fantasyInfo;
    private TextView gameLineupTitle;
    private ImageView topImageTwo;
    private TextView matchTitle;
    TextView gameYes;
    TextView gameTod;
    TextView gameTom;
    /**
     * Set when the bottom menu opens so a second tap on the share button cannot stack another
     * popup. The cancel, rank, share and chat handlers clear it, and so does the end of the
     * overlay fade-out that runs on any dismiss.
     */
    private boolean popupShowing;
    private ImageView closeView;
    private View header;
    private TextView poolText;
    /**
     * True while the schedule shows every match of the day, false while it shows only the first
     * one. bindMatchInfo resets it to false on each load.
     */
    private boolean expanded = false;
    private TextView calOnfireTitle;
    /**
     * Copied from the room data's isIn flag. It gates creating a lineup, inviting friends, group
     * chat and the exit button, and it changes only when the room data is reloaded.
     */
    boolean joined = false;
    ListView listView;
    /**
     * Intent extras replace these initial values in initData and are then sent with nearly every
     * server request.
     */
    String roomId = "";
    String channelId = "";
    /**
     * True for a room that belongs to a user, false for a public room whose owner id is "0"; see
     * bindMatchInfo.
     */
    boolean isRoomMode = false;
    Activity activity;
    /**
     * The three game dates from the server, in the yyyyMMdd form that bindMatchInfo parses.
     * selectedDay 1, 2 and 3 map to lastDate, today and nextDate respectively.
     */
    String today = "";
    String lastDate = "";
    String nextDate = "";
    /**
     * Server's current date string; only the battle branch of loadDates uses it to pick the first
     * day shown.
     */
    private String now = "";
    private String roomName = "";
    private TextView expireText;
    private TextView ownerText;
    /**
     * Score of the reference lineup (the rival in challenge mode, the top-ranked lineup
     * otherwise). bindLineupBars divides by it to scale the user's bar when a ranking row is
     * tapped.
     */
    private float topScore;
    private TextView renewText;
    String roomType = "";
    private SimpleDraweeView topImage;
    private TextView championText;
    /**
     * Rank of the last lineup loaded into the list, sent as the paging cursor to getMoreLineup.
     * bindMatchInfo and loadLineupRank move it forward; it only changes when a page has at least
     * one item.
     */
    private String lastCursor = "0";
    private NewGameFinalAdapter adapter;
    private TextView title;
    /**
     * Starts on the middle button (today) until loadDates or a day tap changes it.
     */
    int selectedDay = 2;
    /**
     * Match state for the selected day. The code treats "1" as not started, "2" as in progress and
     * "3" as finished, which decides texts, the lineup tap target and whether a rank is shown.
     */
    String matchStatus = "";
    private TextView shareView;
    private String battleId = "";
    private TextView championDiamondText;
    String battleNo = "";
    String battleImageUrl = "";
    /**
     * "1" labels the reward in gold coins; any other value labels it in diamonds.
     */
    String rewardType;
    // 1: challenge against a celebrity's lineup
    int gameMode = 0;
    /**
     * Passed through unchanged to the date, room and lineup requests and to the lineup screens.
     */
    String concurrency;

    @Inject
    ApiService userApi;
    @Inject
    AppSettings appSettings;


    /**
     * Looks up every header and screen view once and wires the static listeners. It also shows the
     * loading dialog that loadDates (on failure) or loadMatchGame dismisses.
     */
    private void initViews() {
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        adapter = new NewGameFinalAdapter();
        // The footer row asks for more data while the state is idle, and the adapter starts in the
        // error state, so it is disabled here until the first room data arrives.
        adapter.setLoadState(NewGameFinalAdapter.LoadState.disable);
        listView = (ListView) findViewById(R.id.new_game_list_view);

        roomBeforeMatchApply = (TextView) findViewById(R.id.room_before_match_apply);

        header = LayoutInflater.from(activity).inflate(R.layout.activity_new_game_final_header, null, false);
        // The header is added before setAdapter because older ListView versions reject headers
        // added afterwards, and it shifts every row position by one.
        listView.addHeaderView(header);
        closeView = (ImageView) findViewById(R.id.close_game_view);
        shareView = (TextView) findViewById(R.id.new_game_share);

        title = (TextView) findViewById(R.id.new_game_title);

        poolText = (TextView) header.findViewById(R.id.final_game_pool);
        ownerText = (TextView) header.findViewById(R.id.final_game_owner);
        expireText = (TextView) header.findViewById(R.id.final_game_expire);
        championText = (TextView) header.findViewById(R.id.final_game_champion);
        championDiamondText = (TextView) header.findViewById(R.id.final_game_champion_diamond);
        renewText = (TextView) header.findViewById(R.id.final_game_renew);

        topImage = (SimpleDraweeView) header.findViewById(R.id.new_game_img_one);

        topContainer = (ViewGroup) header.findViewById(R.id.game_top_container);
        matchContainer = (ViewGroup) header.findViewById(R.id.game_match_container);
        lineupOneContainer = (ViewGroup) header.findViewById(R.id.lineup_one_container);
        lineupTwoContainer = (ViewGroup) header.findViewById(R.id.lineup_two_container);

        gameYes = (TextView) header.findViewById(R.id.game_yes);
        gameTod = (TextView) header.findViewById(R.id.game_tod);
        gameTom = (TextView) header.findViewById(R.id.game_tom);
        noLineupContainer = (ViewGroup) header.findViewById(R.id.no_lineup_container);
        createLineup = (ImageView) header.findViewById(R.id.create_lineup);
        myLineupOnfireContainer = (ViewGroup) header.findViewById(R.id.my_lineup_onfire_container);
        firstLineupOnfireContainer = (ViewGroup) header.findViewById(R.id.first_lineup_onfire_container);
        myLineupOnfire = (TextView) header.findViewById(R.id.my_lineup_onfire);
        firstLineupOnfire = (TextView) header.findViewById(R.id.first_lineup_onfire);
        calOnfireTitle = (TextView) header.findViewById(R.id.cal_onfire_title);
        allLineupContainer = (ViewGroup) header.findViewById(R.id.all_lineup_container);
        gameCloseOpen = (TextView) header.findViewById(R.id.game_close_open);
        gameLineupRank = (TextView) header.findViewById(R.id.game_lineup_rank);
        fantasyInfo = (ImageView) header.findViewById(R.id.fantasy_info);
        gameLineupTitle = (TextView) header.findViewById(R.id.game_lineup_title);
        matchTitle = (TextView) header.findViewById(R.id.match_title);
        topImageTwo = (ImageView) header.findViewById(R.id.top_image_two);
        gameHandleContainer = (ViewGroup) header.findViewById(R.id.game_handle_container);
        fantasyYqImg = (ImageView) header.findViewById(R.id.fantasy_yq_img);
        fantasyZhbImg = (ImageView) header.findViewById(R.id.fantasy_zhb_img);
        fantasyTlImg = (ImageView) header.findViewById(R.id.fantasy_tl_img);
        fantasyFxImg = (ImageView) header.findViewById(R.id.fantasy_fx_img);
        fantasyJsImg = (ImageView) header.findViewById(R.id.fantasy_js_img);
        fantasyPkImg = (ImageView) header.findViewById(R.id.fantasy_pk_img);

        layoutPlayer1 = header.findViewById(R.id.layout_player1);
        layoutPlayer2 = header.findViewById(R.id.layout_player2);
        layoutPlayer3 = header.findViewById(R.id.layout_player3);
        layoutPlayer4 = header.findViewById(R.id.layout_player4);
        layoutPlayer5 = header.findViewById(R.id.layout_player5);
        layoutPlayer6 = header.findViewById(R.id.layout_player6);
        layoutPlayer7 = header.findViewById(R.id.layout_player7);
        layoutPlayer8 = header.findViewById(R.id.layout_player8);
        layoutPlayer9 = header.findViewById(R.id.layout_player9);



        fantasyPkImg.setOnClickListener(this::onContrastClick);
        gameYes.setOnClickListener(v -> switchDay(1));
        gameTod.setOnClickListener(v -> switchDay(2));
        gameTom.setOnClickListener(v -> switchDay(3));
        roomBeforeMatchApply.setOnClickListener(v -> requestJoin());

        listView.setAdapter(adapter);

        closeView.setOnClickListener(this::onCloseClick);
        shareView.setOnClickListener(this::onMoreClick);
        // Tapping a ranking row shows that player's lineup and bars in the header instead of the
        // user's own.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header sits at position 0 and was added without data, and the adapter
                // returns null for its footer row, so both give null here and are ignored.
                Lineup item = (Lineup) parent.getItemAtPosition(position);
                if (item != null && item.user != null) {
                    // Because the header takes position 0, the list position equals the 1-based
                    // rank: the first ranking row is position 1 and shows "第1名".
                    bindRankTitle(item.user.screenName, String.format("第%d名", position));
                    if (item.players != null && item.players.size() != 0) {
                        bindPlayers(item.players);
                    }
                    bindLineupBars(item);
                }
            }
        });
        // Only the room owner may remove members: the long press is consumed (returns true) only
        // when the removal dialog is shown.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if(appSettings.isLoggedIn()){
                    // Before the first room load ownerId is null, so this comparison is false and
                    // the long press falls through.
                    if(appSettings.getUserInfo().userId.equals(ownerId)){
                        Lineup lineup = (Lineup)parent.getItemAtPosition(position);
                        if(lineup != null && lineup.user != null){
                            showRemoveMemberDialog(lineup.user.screenName,lineup.user.userId);
                            return true;
                        }else{
                            return false;
                        }
                    }else{
                        return false;
                    }
                }else {
                    return false;
                }
            }
        });
    }

    boolean isBattle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews because every view lookup needs the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_final);
        // Injection must precede initData, which immediately sends requests through userApi.
        AppComponentProvider.getComponent().inject(this);
        // Registers for FlagHolder events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        activity = this;
        initViews();
        initData();
    }

    /**
     * Opens the lineup comparison for the selected day once the match has started. In challenge
     * mode the user is compared with the rival lineup; otherwise with the top-ranked lineup stored
     * in opponentLineup. A logged-out user, or a ranking room with no top lineup yet, gets the
     * "choose a lineup to compare" message.
     */
    final void onContrastClick(View v) {
        if ("1".equals(matchStatus)) {
            ToastUtils.showToastMessage(activity, "比赛还未开始");
        } else {

            // Same day-to-date mapping as getSelectedDate.
            String contrastDay = "";
            if (selectedDay == 1) {
                contrastDay = lastDate;
            } else if (selectedDay == 2) {
                contrastDay = today;
            } else {
                contrastDay = nextDate;
            }
            if (gameMode == 1 && appSettings.isLoggedIn()) {
                if (lineup != null && lineup.user != null) {
                    IntentRouter.openLineupContrast(activity,appSettings.getUserInfo().userId,lineup.user.userId,contrastDay,roomId,channelId,concurrency);
                } else {
                    ToastUtils.showToastMessage(activity, "该名人没有布阵");
                }
            }else if(appSettings.isLoggedIn()&&opponentLineup!=null){
                IntentRouter.openLineupContrast(activity,appSettings.getUserInfo().userId,opponentLineup.user.userId,contrastDay,roomId,channelId,concurrency);
            }else{
                ToastUtils.showToastMessage(activity,"请选择对比阵容");
            }
        }
    }

    final void onCloseClick(View v) {
        finish();
    }
    final void onMoreClick(View v){
        showMoreMenu();
    }

    /**
     * Reads the room identity from the intent, then starts the loading chain. The load-more
     * listener set here is what the footer row calls to fetch the next page.
     */
    private void initData() {
        Intent intent = getIntent();
        roomId = intent.getStringExtra("roomId");
        channelId = intent.getStringExtra("channelId");
        roomName = intent.getStringExtra("roomName");
        isBattle = intent.getBooleanExtra("isBattle", false);
        battleId = intent.getStringExtra("battleId");
        concurrency = intent.getStringExtra("concurrency");

        // roomName also becomes the chat title and the share summary.
        title.setText(roomName);
        adapter.setOnLoadMoreListener(new NewGameFinalAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadLineupRank();
            }
        });
        loadDates();
    }

    /**
     * Fetches the next page of the ranking for the selected date, starting after lastCursor, and
     * appends it to the list.
     */
    private void loadLineupRank() {

        String date = "";
        if (selectedDay == 1) {
            date = lastDate;
        } else if (selectedDay == 2) {
            date = today;
        } else {
            date = nextDate;
        }

        userApi.getMoreLineup(roomId, channelId, date, lastCursor).enqueue(new ApiCallback<LineupResponse>() {
            @Override
            public void handleResponse(ApiResponse<LineupResponse> response) {
                if (response.isSuccessful()) {
                    // A full page holds 10 lineups: 10 items leave the footer idle so the next
                    // page loads when it is drawn, while 7 items mean the end and disable it.
                    List<Lineup> items = response.getData().data.lineups;
                    adapter.addItems(items);
                    if (items.size() != 0) {
                        // The cursor is the rank string of the last lineup just received.
                        lastCursor = items.get(items.size() - 1).rank;
                    }
                    if (items.size() < 10) {
                        adapter.setLoadState(NewGameFinalAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(NewGameFinalAdapter.LoadState.idle);
                    }
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    // The error state makes the footer show "tap to load more", which retries
                    // through the adapter's loadMore.
                    adapter.setLoadState(NewGameFinalAdapter.LoadState.error);
                }

            }
        });
    }

    /**
     * Fetches the last, current and next dates and then loads the room for one of them. Battle
     * rooms use their own date request and start on the first date that is not before now; other
     * rooms start on today.
     */
    private void loadDates() {
        if (isBattle) {
            userApi.getBattleDates(battleId, channelId,concurrency).enqueue(new ApiCallback<DateInfoResponse>() {
                @Override
                public void handleResponse(ApiResponse<DateInfoResponse> response) {
                    if (response.isSuccessful()) {
                        DateInfo dateInfo = response.getData().data;
                        lastDate = dateInfo.lastDate;
                        nextDate = dateInfo.nextDate;
                        today = dateInfo.today;
                        now = dateInfo.now;

                        // These are same-length digit strings, so string order matches date order.
                        // If now equals lastDate, compareTo returns 0 and the last day is chosen;
                        // if now is after today, the next day is chosen.
                        if (now.compareTo(lastDate) <= 0) {
                            loadMatchGame(lastDate);
                            // selectedDay is set right after the request is queued; bindMatchInfo
                            // reads it later for the schedule title and the record key.
                            updateDaySelection(1);
                        } else if (now.compareTo(today) <= 0) {
                            loadMatchGame(today);
                            updateDaySelection(2);
                        } else {
                            loadMatchGame(nextDate);
                            updateDaySelection(3);
                        }

                    } else {
                        ToastUtils.showToastMessage(activity, response.getErrorMessage());

                        // On failure no room request follows, so the loading dialog has to be
                        // closed here or it would stay open.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                }
            });
        } else {
            userApi.getMatchDates(channelId).enqueue(new ApiCallback<DateInfoResponse>() {
                @Override
                public void handleResponse(ApiResponse<DateInfoResponse> response) {
                    if (response.isSuccessful()) {
                        DateInfo dateInfo = response.getData().data;
                        lastDate = dateInfo.lastDate;
                        nextDate = dateInfo.nextDate;
                        today = dateInfo.today;
                        loadMatchGame(today);
                        updateDaySelection(2);
                    } else {
                        ToastUtils.showToastMessage(activity, response.getErrorMessage());

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                }
            });
        }

    }


    /**
     * Requests the room data for one date and hands it to bindMatchInfo. The loading dialog is
     * closed whether the request succeeds or fails.
     */
    private void loadMatchGame(String date) {
        userApi.getMatchGame(roomId, channelId, date,concurrency).enqueue(new ApiCallback<RoomResponse>() {
            @Override
            public void handleResponse(ApiResponse<RoomResponse> response) {
                if (response.isSuccessful()) {
                    bindMatchInfo(response.getData().room);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }

                // loadingDialog is cleared after dismissing, so a later callback does not dismiss it
                // again.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });

    }

    /**
     * Sends a join request. The toast says the owner must approve, and joined does not change
     * here; it updates only when the room data is reloaded.
     */
    final void requestJoin() {
        userApi.askToJoin(roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity, "申请已发出,请等待房主同意");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Fills the entire header from one day's room data and resets the ranking list. Field
     * assignments come first because showActionButtons, the title and every later branch read
     * them. The header then shows either a user room (battle or ordinary) or a public room,
     * followed by the schedule, the score bars, the user's rank title and a lineup area chosen by
     * matchStatus.
     */
    private void bindMatchInfo(final MatchInfo match) {
        // The room's kind and the user's place in it come with each day's data.
        matchStatus = match.matchStatus;
        joined = match.isIn;
        lineup = match.rivalLineup;
        // roomType holds the player count code that bindPlayers uses: "1" fills one slot, "2" five
        // and "3" eight.
        roomType = match.roomInfo.playerCount;
        gameMode = match.roomInfo.calType;
        ownerId = match.roomInfo.ownerId;
        rewardType = match.roomInfo.currencyType;
        battleNo = match.roomInfo.intro;
        battleImageUrl = match.roomInfo.thumb;
        // Public rooms belong to no user: their owner id is "0".
        isRoomMode = !"0".equals(ownerId);
        // Must run after ownerId and isRoomMode are set, since it reads both to pick icons and
        // listeners.
        showActionButtons();
        // The apply-to-join button appears only in a user room the user has not joined.
        roomBeforeMatchApply.setVisibility(isRoomMode && !joined ? View.VISIBLE : View.GONE);

        if(match.rankList!=null&&match.rankList.size()!=0){
            // The top-ranked lineup becomes the default comparison target for onContrastClick.
            opponentLineup = match.rankList.get(0);
        }

        switch (selectedDay) {
            case 1:
                matchTitle.setText(String.format("赛程(%s)", lastDate));
                break;
            case 2:
                matchTitle.setText(String.format("赛程(%s)", today));
                break;
            case 3:
                matchTitle.setText(String.format("赛程(%s)", nextDate));
                break;
            default:
                break;
        }

        // In challenge mode a result dialog is offered once the match is finished and the user has
        // a lineup. resultImages and resultTexts are indexed 0 for a loss, 1 for a win, 2 for a
        // tie and 3 for a rival with no lineup; for example, a user score of 52.5 against 48 picks
        // index 1 and the title "挑战…成功".
        if (gameMode == 1) {

            Lineup lineup1 = match.myLineup;
            Lineup lineup2 = match.rivalLineup;
            if ("3".equals(matchStatus) && lineup1 != null) {
                if (lineup1.user != null && lineup2.user != null) {
                    if (lineup1.score > lineup2.score) {
                        showCalTypeRecord(match.resultImages.get(1), match.resultTexts.get(1), "挑战" + lineup2.user.screenName + "成功");
                    } else if (lineup1.score < lineup2.score) {
                        showCalTypeRecord(match.resultImages.get(0), match.resultTexts.get(0), "挑战" + lineup2.user.screenName + "失败");
                    } else {
                        showCalTypeRecord(match.resultImages.get(2), match.resultTexts.get(2), "挑战" + lineup2.user.screenName + "平手");
                    }
                } else if (lineup1.user != null && lineup2.user == null) {
                    showCalTypeRecord(match.resultImages.get(3), match.resultTexts.get(3), match.ownerName + "没有布阵");
                }
            }
        }else{
            // Outside challenge mode the server's record image, percentage and title go to the
            // once-per-day percentage dialog.
            showPercentRecord(match.recordImage, match.recordPercent, match.recordTitle);
        }
        // Slot 9 is the single-player slot; it is hidden on every load and bindPlayers shows it
        // again only for one-player rooms.
        layoutPlayer9.setVisibility(View.GONE);
        // The lambda captures this day's match, so the info icon always opens the article of the
        // latest loaded data.
        fantasyInfo.setOnClickListener(v -> onActionPlayerClick(match, v));
        topContainer.setVisibility(View.VISIBLE);
        // User rooms show the owner and room number. Battle rooms instead show the captain, team
        // number, slogan and a custom image, and relabel the day buttons with MM-dd dates.
        if (isRoomMode) {
            if (isBattle) {
                if (!TextUtils.isEmpty(battleImageUrl)) {
                    topImage.setImageURI(Uri.parse(battleImageUrl));
                }

                poolText.setText("队长:" + match.ownerName);
                ownerText.setText(",战队号:  " + roomId);

                topImageTwo.setImageResource(R.drawable.pk_intro_icon);
                // Each yyyyMMdd date is reformatted to MM-dd for the day buttons. Any failure,
                // such as an unparseable or null date, is swallowed and leaves the buttons with
                // their previous labels.
                try {
                    SimpleDateFormat OLD_FORMAT = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat NEW_FORMAT = new SimpleDateFormat("MM-dd");
                    String newDateStringLastDate = NEW_FORMAT.format(OLD_FORMAT.parse(lastDate));
                    String newDateStringToday = NEW_FORMAT.format(OLD_FORMAT.parse(today));
                    String newDateStringNextDate = NEW_FORMAT.format(OLD_FORMAT.parse(nextDate));
                    gameYes.setText(newDateStringLastDate);
                    gameTod.setText(newDateStringToday);
                    gameTom.setText(newDateStringNextDate);
                } catch (Exception e) {

                }
            } else {
                topImage.setImageURI(Uri.parse("res://com.weltator.onfire/2130837735"));
                poolText.setText("房主:  " + match.ownerName);
                ownerText.setText(",房间号:  " + roomId);
            }
            // The expiry date is turned from yyyyMMdd into yyyy/MM/dd plus "到期" (expires). It is
            // made visible only outside challenge mode; a parse failure leaves the text unchanged.
            RoomInfo roomInfo = match.roomInfo;
            if (roomInfo != null) {
                SimpleDateFormat OLD_FORMAT = new SimpleDateFormat("yyyyMMdd");
                Date oldDate = null;
                try {
                    oldDate = OLD_FORMAT.parse(roomInfo.expireDate);
                    SimpleDateFormat NEW_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
                    String newDateString = NEW_FORMAT.format(oldDate);
                    expireText.setText(newDateString + "到期");
                    if (gameMode != 1) {
                        expireText.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The renew link appears only for the logged-in owner; nothing here hides it again
            // once shown.
            if (appSettings.isLoggedIn() && match.roomInfo.ownerId.equals(appSettings.getUserInfo().userId)) {
                renewText.setVisibility(View.VISIBLE);
            }
            // Battle rooms show their slogan. Other user rooms name the first-ranked player as the
            // day's champion when finished ("3") or the current champion otherwise, and "无人排阵"
            // when nobody has a lineup.
            if (isBattle) {
                championText.setText("口号:" + battleNo);
            } else {
                if (match.rankList != null && match.rankList.size() != 0) {
                    if ("3".equals(matchStatus)) {
                        championText.setText("当日冠军:  " + match.rankList.get(0).user.screenName);
                    } else {
                        championText.setText("当前冠军:  " + match.rankList.get(0).user.screenName);
                    }
                } else {
                    championText.setText("无人排阵");
                }
            }

            // The listener is attached even while the renew link is hidden, so it only matters
            // once the link is visible.
            renewText.setOnClickListener(this::onRenewClick);
        } else {
            // Public rooms show the prize pool and champion. Challenge mode replaces the pool with
            // a fixed text promising double diamonds for beating the celebrity.
            topImage.setImageURI(Uri.parse("res://com.weltator.onfire/2130837731"));
            if (match.rankList != null && match.rankList.size() != 0) {
                // The reward label names gold coins when rewardType is "1" and diamonds otherwise.
                String rewardTypePrefix = "1".equals(rewardType) ? ",赢取金币:  " : ",赢取钻石:  ";
                if ("3".equals(matchStatus)) {
                    if(gameMode==1){
                        poolText.setText("只要战胜该名人，即可赢取双倍钻石");
                    }else{
                        // Only a finished, non-challenge day shows the final pool and the
                        // champion's reward; while running, the reward text is hidden.
                        poolText.setText("最终奖池:  " + match.pool);
                        championDiamondText.setText(rewardTypePrefix + match.reward);
                        championDiamondText.setVisibility(View.VISIBLE);
                    }
                    championText.setText("当日冠军:  " + match.rankList.get(0).user.screenName);

                } else {
                    if(gameMode==1){
                        poolText.setText("只要战胜该名人，即可赢取双倍钻石");
                    }else{
                        poolText.setText("当前奖池:  " + match.pool);
                    }
                    championText.setText("当前冠军:  " + match.rankList.get(0).user.screenName);
                    championDiamondText.setVisibility(View.GONE);
                }

            } else {
                if(gameMode==1){
                    poolText.setText("只要战胜该名人，即可赢取双倍钻石");
                }
                championDiamondText.setVisibility(View.GONE);
                championText.setText("无人排阵");
            }
        }
        // Each load starts with the schedule collapsed to its first match; the toggle captures
        // this day's match list.
        expanded = false;
        gameCloseOpen.setText("展开");
        matchContainer.removeAllViews();
        if (match.matches.size() != 0) {
            addMatchView(match.matches.get(0));
        }
        gameCloseOpen.setOnClickListener(v -> onToggleRankClick(match, v));
        // Same paging rule as loadLineupRank: the cursor moves to the last rank received, and
        // fewer than 10 lineups disable the footer.
        if (match.rankList.size() != 0) {
            lastCursor = match.rankList.get(match.rankList.size() - 1).rank;
        }
        if (match.rankList.size() < 10) {
            adapter.setLoadState(NewGameFinalAdapter.LoadState.disable);
        } else {
            adapter.setLoadState(NewGameFinalAdapter.LoadState.idle);
        }
        // Replaces, not appends, the ranking rows, so switching days drops any pages loaded for
        // the previous day.
        adapter.setItems(match.rankList);

        // All lineup areas are hidden first; the status switch at the end shows the one that
        // applies.
        noLineupContainer.setVisibility(View.GONE);
        createLineup.setVisibility(View.GONE);
        lineupOneContainer.setVisibility(View.GONE);
        lineupTwoContainer.setVisibility(View.GONE);
        // The first bar is the reference lineup (rival or top-ranked) and the second is the
        // user's. The larger score gets the full width and the smaller one a proportional width,
        // never under 120dp; a zero score gets the 120dp minimum and the text "0.0".
        LinearLayout.LayoutParams paramsOne = (LinearLayout.LayoutParams) firstLineupOnfireContainer.getLayoutParams();
        LinearLayout.LayoutParams paramsTwo = (LinearLayout.LayoutParams) myLineupOnfireContainer.getLayoutParams();
        // Challenge mode has four cases: only the rival scored, only the user scored, both scored,
        // or neither scored.
        if (gameMode == 1) {
            Lineup lineup1 = match.myLineup;
            Lineup lineup2 = match.rivalLineup;
            if ((lineup1 != null && lineup1.score > 0) || (lineup2 != null && lineup2.score > 0)) {
                if ((lineup1 == null || lineup1.score == 0) && lineup2.score > 0) {
                    paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                    myLineupOnfireContainer.setLayoutParams(paramsTwo);
                    myLineupOnfire.setText("0.0");
                    firstLineupOnfire.setText("" + lineup2.score);
                    if (lineup2.user != null) {
                        calOnfireTitle.setText(lineup2.user.screenName + "战力值");
                    }
                    topScore = lineup2.score;
                    paramsOne.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    firstLineupOnfireContainer.setLayoutParams(paramsOne);
                } else if (lineup2.score == 0 && lineup1.score > 0) {
                    paramsOne.width = DensityUtils.dpToPx(activity, 120f);
                    firstLineupOnfireContainer.setLayoutParams(paramsOne);
                    firstLineupOnfire.setText("0.0");
                    myLineupOnfire.setText("" + lineup1.score);
                    paramsTwo.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    myLineupOnfireContainer.setLayoutParams(paramsTwo);
                } else if (lineup1.score > 0 && lineup2.score > 0) {
                    topScore = lineup2.score;
                    if (lineup1.score > lineup2.score) {
                        paramsTwo.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        myLineupOnfireContainer.setLayoutParams(paramsTwo);
                        // The full-width bar's real pixel width is known only after a layout pass,
                        // so the proportional width is computed in a one-shot global layout
                        // listener that removes itself after its first run.
                        myLineupOnfireContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int minHeight = DensityUtils.dpToPx(activity, 120f);
                                // Despite its name, this value is a width: the smaller score
                                // divided by the larger, times the full bar's width, raised to at
                                // least 120dp.
                                int onFireContainerHeight = (int) ((lineup2.score / lineup1.score) * (myLineupOnfireContainer.getWidth()));
                                if (onFireContainerHeight < minHeight) {
                                    onFireContainerHeight = minHeight;
                                }
                                paramsOne.width = onFireContainerHeight;
                                firstLineupOnfireContainer.setLayoutParams(paramsOne);
                                myLineupOnfireContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });

                    } else {
                        paramsOne.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        firstLineupOnfireContainer.setLayoutParams(paramsOne);
                        firstLineupOnfireContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                int minHeight = DensityUtils.dpToPx(activity, 120f);
                                int onFireContainerHeight = (int) ((lineup1.score / lineup2.score) * (firstLineupOnfireContainer.getWidth()));
                                if (onFireContainerHeight < minHeight) {
                                    onFireContainerHeight = minHeight;
                                }
                                paramsTwo.width = onFireContainerHeight;
                                myLineupOnfireContainer.setLayoutParams(paramsTwo);
                                firstLineupOnfireContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            }
                        });
                    }
                    if (lineup2.user != null) {
                        calOnfireTitle.setText(lineup2.user.screenName + "战力值");
                    }
                    myLineupOnfire.setText("" + lineup1.score);
                    firstLineupOnfire.setText("" + lineup2.score);
                }
            }else{
                // With no score on either side, both bars shrink to the 120dp minimum and show
                // "0.0".
                paramsOne.width = DensityUtils.dpToPx(activity, 120f);
                paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                firstLineupOnfireContainer.setLayoutParams(paramsOne);
                myLineupOnfireContainer.setLayoutParams(paramsTwo);
                firstLineupOnfire.setText("0.0");
                myLineupOnfire.setText("0.0");
            }
        } else {
            //合计
            if (match.rankList.size() != 0 && match.rankList.get(0).score > 0) {
                final Lineup lineup2 = match.rankList.get(0);
                firstLineupOnfire.setText("" + lineup2.score);
                // Stored so bindLineupBars can later scale any tapped row against the same top
                // score.
                topScore = lineup2.score;
                paramsOne.width = LinearLayout.LayoutParams.MATCH_PARENT;
                firstLineupOnfireContainer.setLayoutParams(paramsOne);

                if (match.myLineup != null && match.myLineup.score > 0) {
                    final Lineup lineup1 = match.myLineup;
                    myLineupOnfire.setText("" + lineup1.score);

                    firstLineupOnfireContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int minWidth = DensityUtils.dpToPx(activity, 120f);
                            int onFireContainerWidth = (int) ((lineup1.score / lineup2.score) * (firstLineupOnfireContainer.getWidth()));
                            if (onFireContainerWidth < minWidth) {
                                onFireContainerWidth = minWidth;
                            }
                            paramsTwo.width = onFireContainerWidth;
                            myLineupOnfireContainer.setLayoutParams(paramsTwo);
                            firstLineupOnfireContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                } else {
                    myLineupOnfire.setText("0.0");
                    paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                    myLineupOnfireContainer.setLayoutParams(paramsTwo);
                }
            } else {
                paramsOne.width = DensityUtils.dpToPx(activity, 120f);
                paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                firstLineupOnfireContainer.setLayoutParams(paramsOne);
                myLineupOnfireContainer.setLayoutParams(paramsTwo);
                firstLineupOnfire.setText("0.0");
                myLineupOnfire.setText("0.0");
            }

        }
        if (match.myLineup != null && match.myLineup.players != null) {
            // The room data's rank is zero-based, so one is added: a rank of "0" shows "第1名". A
            // lineup with players marks the user as entered; otherwise "未参赛" (not entered) is
            // shown.
            bindRankTitle("我", String.format("第%d名", (Integer.valueOf(match.myLineup.rank) + 1)));
        } else {
            bindRankTitle("我", "未参赛");
        }
        // The old listener is cleared first because a status outside "1" to "3" sets none, leaving
        // the area inert.
        allLineupContainer.setOnClickListener(null);
        switch (matchStatus) {
            // Before the match the area opens the lineup editor, or shows the create icon when the
            // user has no lineup yet.
            case "1":
                allLineupContainer.setOnClickListener(this::onCreateLineupClick);
                noLineupContainer.setVisibility(View.GONE);
                if (match.myLineup != null && match.myLineup.players != null) {
                    bindPlayers(match.myLineup.players);
                } else {
                    createLineup.setVisibility(View.VISIBLE);
                }
                break;
            // During and after the match the area opens the live lineup view; a user without a
            // lineup sees the no-lineup notice instead.
            case "2":

                allLineupContainer.setOnClickListener(this::onRealTimeClick);
                if (match.myLineup != null && match.myLineup.players != null) {
                    bindPlayers(match.myLineup.players);
                } else {
                    noLineupContainer.setVisibility(View.VISIBLE);
                }
                break;
            case "3":

                allLineupContainer.setOnClickListener(this::onFinishedLineupClick);
                if (match.myLineup != null && match.myLineup.players != null) {
                    bindPlayers(match.myLineup.players);
                } else {
                    noLineupContainer.setVisibility(View.VISIBLE);
                }
                break;

        }
    }
    /**
     * Opens the article attached to the given day's match data.
     */
    void onActionPlayerClick(MatchInfo selectedRoom, View v) {

        IntentRouter.openArticleWebView(activity, selectedRoom.articleId);
    }

    final void onRenewClick(View v) {
        showRenewDialog();
    }

    /**
     * Flips between showing all of the day's matches and only the first one, rebuilding the
     * schedule rows from scratch each time.
     */
    void onToggleRankClick(MatchInfo selectedRoom, View v) {
        expanded = !expanded;
        matchContainer.removeAllViews();
        if (expanded) {
            gameCloseOpen.setText("关闭");
            for (int i = 0; i < selectedRoom.matches.size(); i++) {
                addMatchView(selectedRoom.matches.get(i));
            }
        } else {
            gameCloseOpen.setText("展开");

            if (selectedRoom.matches.size() != 0) {
                addMatchView(selectedRoom.matches.get(0));
            }

        }
    }

    /**
     * Creating a lineup requires membership; a non-member gets a "join the room first" message.
     */
    final void onCreateLineupClick(View v) {

        if (joined) {
            IntentRouter.openCreateLineUp(activity, roomType, channelId, getSelectedDate(), roomId,concurrency);
        } else {
            ToastUtils.showToastMessage(activity, "请先加入该房间");
        }

    }

    final void onRealTimeClick(View v) {
        IntentRouter.openRealTimeLineUp(activity, roomType, channelId, getSelectedDate(), roomId,concurrency);
    }

    final void onFinishedLineupClick(View v) {
        IntentRouter.openRealTimeLineUp(activity, roomType, channelId, getSelectedDate(), roomId,concurrency);
    }

    /**
     * Maps selectedDay to its date; any value other than 1 or 2 gives nextDate.
     */
    private String getSelectedDate() {

        return selectedDay == 1 ? lastDate : (selectedDay == 2 ? today : nextDate);
    }

    /**
     * The rival lineup in challenge mode, copied from the room data in bindMatchInfo;
     * onContrastClick and bindLineupBars compare against it.
     */
    Lineup lineup;

    /**
     * Redraws the score bars for a tapped ranking row. Challenge mode repeats bindMatchInfo's four
     * cases with the tapped lineup in place of the user's; otherwise only the second bar changes,
     * scaled against topScore while the first bar keeps its width.
     */
    private void bindLineupBars(final Lineup item) {
        LinearLayout.LayoutParams paramsOne = (LinearLayout.LayoutParams) firstLineupOnfireContainer.getLayoutParams();
        LinearLayout.LayoutParams paramsTwo = (LinearLayout.LayoutParams) myLineupOnfireContainer.getLayoutParams();
        if (gameMode == 1) {

            if ((item != null && item.score > 0) || (lineup != null && lineup.score > 0)) {
                if (item.score == 0 && lineup.score > 0) {
                    paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                    myLineupOnfireContainer.setLayoutParams(paramsTwo);
                    myLineupOnfire.setText("0.0");
                    firstLineupOnfire.setText("" + lineup.score);
                    if (lineup.user != null) {
                        calOnfireTitle.setText(lineup.user.screenName + "战力值");
                    }
                    topScore = lineup.score;
                    paramsOne.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    firstLineupOnfireContainer.setLayoutParams(paramsOne);
                } else if (lineup.score == 0 && item.score > 0) {
                    paramsOne.width = DensityUtils.dpToPx(activity, 120f);
                    firstLineupOnfireContainer.setLayoutParams(paramsOne);
                    firstLineupOnfire.setText("0.0");
                    myLineupOnfire.setText("" + item.score);
                    paramsTwo.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    myLineupOnfireContainer.setLayoutParams(paramsTwo);
                } else if (item.score > 0 && lineup.score > 0) {
                    topScore = lineup.score;
                    if (item.score > lineup.score) {
                        paramsTwo.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        myLineupOnfireContainer.setLayoutParams(paramsTwo);
                        myLineupOnfireContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int minHeight = DensityUtils.dpToPx(activity, 120f);
                                int onFireContainerHeight = (int) ((lineup.score / item.score) * (myLineupOnfireContainer.getWidth()));
                                if (onFireContainerHeight < minHeight) {
                                    onFireContainerHeight = minHeight;
                                }
                                paramsOne.width = onFireContainerHeight;
                                firstLineupOnfireContainer.setLayoutParams(paramsOne);
                                myLineupOnfireContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });

                    } else {
                        paramsOne.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        firstLineupOnfireContainer.setLayoutParams(paramsOne);
                        firstLineupOnfireContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int minHeight = DensityUtils.dpToPx(activity, 120f);
                                int onFireContainerHeight = (int) ((item.score / lineup.score) * (firstLineupOnfireContainer.getWidth()));
                                if (onFireContainerHeight < minHeight) {
                                    onFireContainerHeight = minHeight;
                                }
                                paramsTwo.width = onFireContainerHeight;
                                myLineupOnfireContainer.setLayoutParams(paramsTwo);
                                firstLineupOnfireContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    }
                    if (lineup.user != null) {
                        calOnfireTitle.setText(lineup.user.screenName + "战力值");
                    }
                    myLineupOnfire.setText("" + item.score);
                    firstLineupOnfire.setText("" + lineup.score);
                }
            }else{
                paramsOne.width = DensityUtils.dpToPx(activity, 120f);
                paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                firstLineupOnfireContainer.setLayoutParams(paramsOne);
                myLineupOnfireContainer.setLayoutParams(paramsTwo);
                firstLineupOnfire.setText("0.0");
                myLineupOnfire.setText("0.0");
            }
        } else {
            //合计
            if (item != null && item.score > 0) {
                myLineupOnfire.setText("" + item.score);

                firstLineupOnfireContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int minHeight = DensityUtils.dpToPx(activity, 120f);
                        // For example, with topScore 80, a row score of 20 and a first bar 1080px
                        // wide, the width is 0.25 × 1080 = 270px, raised to 120dp if that is wider
                        // on this screen.
                        int onFireContainerHeight = (int) ((item.score / topScore) * (firstLineupOnfireContainer.getWidth()));
                        if (onFireContainerHeight < minHeight) {
                            onFireContainerHeight = minHeight;
                        }
                        paramsTwo.width = onFireContainerHeight;
                        myLineupOnfireContainer.setLayoutParams(paramsTwo);
                        firstLineupOnfireContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            } else {
                myLineupOnfire.setText("0.0");
                paramsTwo.width = DensityUtils.dpToPx(activity, 120f);
                myLineupOnfireContainer.setLayoutParams(paramsTwo);
            }
        }
    }

    /**
     * Names over 10 characters are cut to their first 10. The rank text appears only for a
     * finished match; otherwise the label says the match is in progress or not started.
     */
    private void bindRankTitle(String username, String rank) {
        if (username.length() > 10) {
            username = username.substring(0, 10);
        }
        if ("3".equals(matchStatus)) {
            gameLineupRank.setText(rank);
        } else if ("2".equals(matchStatus)) {
            gameLineupRank.setText("比赛进行中");
        } else {
            gameLineupRank.setText("比赛未开始");
        }
        gameLineupTitle.setText(username + "的阵容");
    }

    /**
     * Adds one schedule row to the match container with both teams' names and logos. Finished or
     * running matches ("3" or "2") show the away-home score; others show the start time.
     */
    private void addMatchView(final MatchSummary summary) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        View matchItem = LayoutInflater.from(activity).inflate(R.layout.layout_new_game_match_item, matchContainer, false);
        matchContainer.addView(matchItem);

        matchItem.setOnClickListener(v -> onMatchItemClick(summary, v));

        SimpleDraweeView awayTeamImage = (SimpleDraweeView) matchItem.findViewById(R.id.new_game_match_away_team);
        TextView awayNameText = (TextView) matchItem.findViewById(R.id.new_game_match_away_name);
        TextView timeText = (TextView) matchItem.findViewById(R.id.new_game_match_time);
        TextView homeNameText = (TextView) matchItem.findViewById(R.id.new_game_match_home_name);
        SimpleDraweeView homeTeamImage = (SimpleDraweeView) matchItem.findViewById(R.id.new_game_match_home_team);

        awayNameText.setText(summary.awayTeam.name);
        homeNameText.setText(summary.homeTeam.name);
        awayTeamImage.setImageURI(Uri.parse("http://oss.media.example/stats/teamimages/" + summary.awayId + ".png"));
        homeTeamImage.setImageURI(Uri.parse("http://oss.media.example/stats/teamimages/" + summary.homeId + ".png"));

        if ("3".equals(summary.status) || "2".equals(summary.status)) {
            timeText.setText(summary.awayScore + "-" + summary.homeScore);
        } else {
            // startTime is in seconds, so it is multiplied by 1000 for Date, and formatted as
            // HH:mm in the device's default time zone.
            timeText.setText(format.format(new Date(summary.startTime * 1000L)));
        }
    }

    /**
     * Copies the schedule entry into the Match shape that the live match screen takes, including
     * both team ids and names.
     */
    void onMatchItemClick(MatchSummary summary, View v) {
        Match match = new Match();
        match.status = summary.status;
        match.id = summary.id;
        match.period = summary.period;
        match.awayScore = summary.awayScore;
        match.homeScore = summary.homeScore;
        match.homeId = summary.homeId;
        match.awayId = summary.awayId;
        match.seasonType = summary.seasonType;

        TicketTeam homeTeam = new TicketTeam();
        homeTeam.id = summary.homeTeam.id;
        homeTeam.name = summary.homeTeam.name;
        match.homeTeam = homeTeam;

        Team awayTeam = new Team();
        awayTeam.id = summary.awayTeam.id;
        awayTeam.name = summary.awayTeam.name;
        match.awayTeam = awayTeam;
        IntentRouter.openMatchLive(activity, match);
    }

    /**
     * Fills the player slots for the room size. Type "1" uses slot 9 alone; "2" fills slots 1, 2,
     * 3, 5 and 6 and hides 4, 7 and 8; "3" fills slots 1 to 8. The list must hold at least 1, 5 or
     * 8 players respectively, or get throws; any other type shows no slots.
     */
    private void bindPlayers(List<Player> players) {
        noLineupContainer.setVisibility(View.GONE);
        createLineup.setVisibility(View.GONE);
        if ("1".equals(roomType)) {
            bindPlayer(layoutPlayer9, players.get(0));
            layoutPlayer9.setVisibility(View.VISIBLE);
        } else if ("2".equals(roomType)) {
            layoutPlayer4.setVisibility(View.GONE);
            layoutPlayer7.setVisibility(View.GONE);
            layoutPlayer8.setVisibility(View.GONE);
            bindPlayer(layoutPlayer1, players.get(0));
            bindPlayer(layoutPlayer2, players.get(1));
            bindPlayer(layoutPlayer3, players.get(2));
            bindPlayer(layoutPlayer5, players.get(3));
            bindPlayer(layoutPlayer6, players.get(4));
            lineupOneContainer.setVisibility(View.VISIBLE);
            lineupTwoContainer.setVisibility(View.VISIBLE);
        } else if ("3".equals(roomType)) {
            bindPlayer(layoutPlayer1, players.get(0));
            bindPlayer(layoutPlayer2, players.get(1));
            bindPlayer(layoutPlayer3, players.get(2));
            bindPlayer(layoutPlayer4, players.get(3));
            bindPlayer(layoutPlayer5, players.get(4));
            bindPlayer(layoutPlayer6, players.get(5));
            bindPlayer(layoutPlayer7, players.get(6));
            bindPlayer(layoutPlayer8, players.get(7));
            lineupOneContainer.setVisibility(View.VISIBLE);
            lineupTwoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws one player slot. A colour string adds an oval background in that colour;
     * Color.parseColor accepts forms like #RRGGBB and throws on text it cannot parse.
     */
    private void bindPlayer(View v, Player player) {
        SimpleDraweeView avatar = (SimpleDraweeView) v.findViewById(R.id.player_avatar);
        if (!TextUtils.isEmpty(player.color)) {
            ImageView backImg = (ImageView) v.findViewById(R.id.back_img);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(Color.parseColor(player.color));
            backImg.setImageDrawable(gradientDrawable);
        }
        TextView name = (TextView) v.findViewById(R.id.player_name);
        TextView observer = (TextView) v.findViewById(R.id.player_onifre);
        avatar.setImageURI(Uri.parse("http://oss.media.example/stats/playerimages/" + player.id + ".png"));
        name.setText(player.name);
        observer.setText(player.onfire);
    }

    /**
     * Opens the bottom menu over a dimmed overlay. It needs the window to be attached: without a
     * window token it only logs and returns, and popupShowing blocks a second menu.
     */
    private void showMoreMenu() { //点击“更多”按钮时出现选项列表

        Activity a = activity;

        if (a.getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
        } else if (!popupShowing) {


            popupShowing = true;
            View menuView = LayoutInflater.from(a).inflate(R.layout.popupwindow_new_game, null, false);
            final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);

            TextView invitationView = (TextView) menuView.findViewById(R.id.popup_window_invitation);
            TextView shareView = (TextView) menuView.findViewById(R.id.popup_window_share);
            TextView moneyView = (TextView) menuView.findViewById(R.id.popup_window_money);
            TextView cancel = (TextView) menuView.findViewById(R.id.popup_window_cancel);
            ViewGroup existRoomContainer = (ViewGroup) menuView.findViewById(R.id.popup_window_exist_private_room);
            // Public rooms turn the first item into the weekly ranking and hide the leave-room
            // item; an owner of a user room sees that item relabelled "删除房间" (delete room) through
            // its second child view.
            if (!isRoomMode) {
                invitationView.setText("查看周榜");
                existRoomContainer.setVisibility(View.GONE);
            } else {
                if(appSettings.isLoggedIn()){
                    isOwner = appSettings.getUserInfo().userId.equals(ownerId);
                    if (isOwner) {
                        TextView menuText = (TextView) existRoomContainer.getChildAt(1);
                        menuText.setText("删除房间");
                    }
                }

            }

            existRoomContainer.setOnClickListener(v -> onRoomActionClick(popupWindow, v));

            // Only on API 21, and only with a navigation bar, the menu is padded at the bottom by
            // the bar's height.
            if (Build.VERSION.SDK_INT == 21) {
                if (ScreenUtils.hasNavigationBar(a)) {
                    menuView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(a));
                }
            }

            // A full-screen overlay with a 20%-black foreground is added to the decor view and
            // faded in over 200 ms; the dismiss listener fades it out and removes it.
            final FrameLayout backgroundCover = new FrameLayout(a);
            backgroundCover.setForeground(new ColorDrawable(a.getResources().getColor(R.color.black_alpha_20)));
            backgroundCover.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (Build.VERSION.SDK_INT >= 22) {
                // setAttachedInDecor exists from API 22 on, hence the version check.
                popupWindow.setAttachedInDecor(true);
            }

            invitationView.setOnClickListener(v -> onOpenRankClick(popupWindow, v));

            shareView.setOnClickListener(v -> onShareClick(popupWindow, v));

            moneyView.setOnClickListener(v -> onChatClick(popupWindow, v));

            cancel.setOnClickListener(v -> onCancelClick(popupWindow, v));

            // A non-null background lets the focusable popup close on outside touches and the back
            // key on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(a.getResources(), (Bitmap) null));
            popupWindow.setOnDismissListener(() -> fadeOutLayout(a, backgroundCover));

            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(200);
            backgroundCover.setAnimation(fadeIn);

            ViewGroup decorView = (ViewGroup) a.getWindow().getDecorView();
            decorView.removeView(backgroundCover);
            decorView.addView(backgroundCover);
            View v1 = a.getWindow().getDecorView();
            // popupWindow is always a PopupWindow, so the VdsAgent branch is the one taken to show
            // it at the bottom.
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAtLocation(v1, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) popupWindow, v1, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    TextView roomBeforeMatchApply;
    private ViewGroup gameHandleContainer;
    private ImageView fantasyYqImg;
    private ImageView fantasyZhbImg;
    private ImageView fantasyTlImg;
    ImageView fantasyPkImg;
    private ImageView fantasyFxImg;
    private ImageView fantasyJsImg;
    private ViewGroup allLineupContainer;

    /**
     * Logged-in owners get the disband dialog and other members the exit dialog; a logged-out user
     * only gets a login message and the menu stays open.
     */
    final void onRoomActionClick(PopupWindow popupWindow,View v){
        if(!appSettings.isLoggedIn()){
            ToastUtils.showToastMessage(activity,"请先登录");
        }else{
            if(isOwner){
                showDisbandDialog();
            }else{
                showExitRoomDialog();
            }
            popupWindow.dismiss();
        }

    }
    /**
     * User rooms open the friend picker; public rooms open the ranking for today's date.
     */
    final void onOpenRankClick(PopupWindow popupWindow,View v){
        popupWindow.dismiss();
        popupShowing = false;
        if(isRoomMode){
            IntentRouter.openAtFriends(activity);
        }else{
            IntentRouter.openNewGameRank(activity, roomId, today);
        }
    }
    final void onShareClick(PopupWindow popupWindow,View v){
        popupWindow.dismiss();
        popupShowing = false;
        shareRoom();
    }

    /**
     * Keeps the display name stored under roomId in the "roomNameConversion" preferences current,
     * writing only when it differs, then opens a group chat for user rooms or a chatroom
     * conversation for public rooms. Both need a login and an available RongIM instance.
     */
    void onChatClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        popupShowing = false;
        SharedPreferences roomNames = this.activity.getSharedPreferences("roomNameConversion", Context.MODE_PRIVATE);
        String name = roomNames.getString(roomId, "");
        if (!roomName.equals(name)) {
            SharedPreferences.Editor editor = roomNames.edit();
            editor.putString(roomId, roomName);
            editor.commit();
        }
        if (appSettings.isLoggedIn()) {
            if (isRoomMode) {
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startGroupChat(activity, roomId, roomName);
                }
            } else {

                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.CHATROOM, roomId, roomName);
                }
            }
        } else {
            ToastUtils.showToastMessage(activity, "请先登录");
        }
        popupWindow.dismiss();
    }

    void onCancelClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        popupShowing = false;
    }

    /**
     * Fades the overlay out over 200 ms and removes it from the decor view at the end, clearing
     * popupShowing; after an outside touch or back press this is what lets the menu open again.
     */
    void fadeOutLayout(final Activity a, final FrameLayout layoutToFadeOut) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                ViewGroup decorView = (ViewGroup) a.getWindow().getDecorView();
                decorView.removeView(layoutToFadeOut);
                popupShowing = false;
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }

        });
        layoutToFadeOut.startAnimation(fadeOut);
    }

    /**
     * Asks whether to leave the room in a centred dialog 60dp narrower than the screen and 140dp
     * high; confirming calls exitRoom, cancelling or touching outside just closes it.
     */
    private void showExitRoomDialog() {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        TextView cancel = null;
        TextView context = (TextView) dialog.findViewById(R.id.dialog_title);
        context.setText("是否退出该房间？");

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60f), DensityUtils.dpToPx(activity, 140f));
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }




        TextView playTV = (TextView) dialog.findViewById(R.id.black_user_enter);
        cancel = (TextView) dialog.findViewById(R.id.black_user_cancel);
        playTV.setText("确定");
        playTV.setOnClickListener(v -> onExitConfirmClick(dialog, v));
        cancel.setOnClickListener(v -> dismissExitDialog(dialog, v));

    }
    final void onExitConfirmClick(Dialog dialog,View v){
        exitRoom();
        dialog.dismiss();
    }
    static void dismissExitDialog(Dialog dialog,View v){
        dialog.dismiss();
    }


    /**
     * Leaves the room; on success it posts a ScrollEvent on the event bus and closes this screen.
     */
    private void exitRoom() {
        userApi.quitRoom(roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {

                    ToastUtils.showToastMessage(activity, "您已退出" + roomName);
                    EventBus.getDefault().post(new ScrollEvent());
                    activity.finish();
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Same dialog shape as the exit dialog, but confirming dissolves the room through disbandRoom.
     */
    private void showDisbandDialog() {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        TextView cancel = null;
        TextView context = (TextView) dialog.findViewById(R.id.dialog_title);
        context.setText("是否解散该房间？");

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60f), DensityUtils.dpToPx(activity, 140f));
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }




        TextView playTV = (TextView) dialog.findViewById(R.id.black_user_enter);
        cancel = (TextView) dialog.findViewById(R.id.black_user_cancel);
        playTV.setText("确定");
        playTV.setOnClickListener(v -> onDisbandConfirmClick(dialog, v));
        cancel.setOnClickListener(v -> dismissDisbandDialog(dialog, v));

    }


    final void onDisbandConfirmClick(Dialog dialog,View v){
        disbandRoom();
        dialog.dismiss();
    }
    static void dismissDisbandDialog(Dialog dialog,View v){
        dialog.dismiss();
    }

    /**
     * Deletes the room; on success it shows the server's status message, posts a ScrollEvent and
     * closes this screen.
     */
    private void disbandRoom() {
        userApi.deleteRoom(roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {


                    ToastUtils.showToastMessage(activity, response.getData().status.message);
                    EventBus.getDefault().post(new ScrollEvent());
                    activity.finish();
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Builds a share link from the room id, the user id (empty when logged out) and today's date,
     * whichever day is selected. The ShareDialog is created once and reused, and onActivityResult
     * forwards results to it.
     */
    private void shareRoom() {
        String userId = "";
        if(appSettings.isLoggedIn()){
            userId = appSettings.getUserInfo().userId;
        }
        String targetUrl = "http://www.share.example/share/v?p=fantasy&r=" + roomId + "&u=" + userId + "&d=" + today;

        Article article = new Article();
        article.url = targetUrl;
        article.title = "OnFire范特西";
        article.summary = String.format("快来『%s』，跟我一起战斗吧！", roomName);



        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setOption1Visible(false);
        }
        shareDialog.show(article, targetUrl, false, "game");
    }

    /**
     * Lets the owner renew the room for 60 or 200 days. The choice lives in renewDays, which
     * starts at "60" and keeps the last choice across dialogs.
     */
    private void showRenewDialog() {
        Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.dialog_new_game_renew);


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(DensityUtils.dpToPx(activity, 280f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }


        TextView enterText = (TextView) dialog.findViewById(R.id.new_game_renew_enter);
        TextView cancelText = (TextView) dialog.findViewById(R.id.new_game_renew_cancel);
        TextView selectSixDays = (TextView) dialog.findViewById(R.id.dialog_renew_six);
        TextView selectTwoHundredDays = (TextView) dialog.findViewById(R.id.dialog_renew_two);


        selectSixDays.setOnClickListener(v -> selectRenewSixty(selectSixDays, selectTwoHundredDays, v));
        selectTwoHundredDays.setOnClickListener(v -> selectRenewTwoHundred(selectTwoHundredDays, selectSixDays, v));

        enterText.setOnClickListener(v -> onRenewConfirmClick(dialog, v));
        cancelText.setOnClickListener(v -> dismissRenewDialog(dialog, v));


    }

    /**
     * Highlights the 60-day option, resets the other and records "60".
     */
    void selectRenewSixty(TextView selectSixDays, TextView selectTwoHundredDays, View view) {
        selectSixDays.setTextColor(Color.WHITE);
        selectSixDays.setBackgroundColor(Color.parseColor("#0071c7"));
        selectTwoHundredDays.setTextColor(Color.BLACK);
        selectTwoHundredDays.setBackgroundColor(Color.TRANSPARENT);
        renewDays = "60";
    }

    /**
     * Highlights the 200-day option, resets the other and records "200".
     */
    void selectRenewTwoHundred(TextView selectTwoHundredDays, TextView selectSixDays, View view) {
        selectTwoHundredDays.setTextColor(Color.WHITE);
        selectTwoHundredDays.setBackgroundColor(Color.parseColor("#0071c7"));
        selectSixDays.setTextColor(Color.BLACK);
        selectSixDays.setBackgroundColor(Color.TRANSPARENT);
        renewDays = "200";
    }
    final void onRenewConfirmClick(Dialog dialog,View v){
        dialog.dismiss();
        renewRoom(renewDays);
    }
    static void dismissRenewDialog(Dialog dialog,View v){
        dialog.dismiss();
    }
    private String renewDays = "60";

    /**
     * Sends the renewal for the given day count; the expiry text is not refreshed here.
     */
    private void renewRoom(String day) {
        userApi.rechargeRoom(day, roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {

                    ToastUtils.showToastMessage(activity, "续费成功");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }

            }
        });
    }

    /**
     * Only highlights the chosen day button and sets selectedDay; it does not load anything.
     */
    private void updateDaySelection(int day) {
        selectedDay = day;
        if (selectedDay == 1) {
            gameYes.setBackgroundResource(R.drawable.lineup_bottom_round_blue_bg);
            gameTod.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTom.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
        } else if (selectedDay == 2) {
            gameYes.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTod.setBackgroundResource(R.drawable.lineup_bottom_round_blue_bg);
            gameTom.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
        } else {
            gameYes.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTod.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTom.setBackgroundResource(R.drawable.lineup_bottom_round_blue_bg);
        }

    }


    /**
     * Highlights the tapped day, shows the loading dialog and loads that day's room data, which
     * then replaces the header and the ranking list.
     */
    private void switchDay(int day) {
        selectedDay = day;
        String date = "";
        if (selectedDay == 1) {
            gameYes.setBackgroundResource(R.drawable.lineup_bottom_round_blue_bg);
            gameTod.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTom.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            date = lastDate;
        } else if (selectedDay == 2) {
            gameYes.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTod.setBackgroundResource(R.drawable.lineup_bottom_round_blue_bg);
            gameTom.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            date = today;
        } else {
            gameYes.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTod.setBackgroundResource(R.drawable.lineup_bottom_round_bg);
            gameTom.setBackgroundResource(R.drawable.lineup_bottom_round_blue_bg);
            date = nextDate;
        }
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        loadMatchGame(date);
    }

    /**
     * EventBus delivers FlagHolder posts here by method name. The selected day is reloaded, and a
     * true flag also offers the share prompt.
     */
    public void onEvent(FlagHolder flagHolder) {
        if (selectedDay == 1) {
            loadMatchGame(lastDate);
        } else if (selectedDay == 2) {
            loadMatchGame(today);
        } else {
            loadMatchGame(nextDate);
        }
        if(flagHolder.flag){
            showShareGameDialog();
        }
    }



    /**
     * Holds the ranking lineups plus one trailing footer row whose LoadState drives paging:
     * drawing the footer while idle fetches the next page.
     */
    static class NewGameFinalAdapter extends BaseAdapter {
        private List<Lineup> items;
        private OnLoadMoreListener loadMoreListener;
        /**
         * Starts in error until the activity sets a real state.
         */
        private LoadState loadState = LoadState.error;

        private NewGameFinalAdapter() {
            this.items = new ArrayList<>();
        }

        public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        public void setLoadState(LoadState loadState) {
            this.loadState = loadState;
            notifyDataSetChanged();
        }

        public void setItems(List<Lineup> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void addItems(List<Lineup> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra row for the footer, present even when paging is disabled (its texts are
            // then hidden).
            return items.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < items.size() ? 0 : 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Footer row: bind asks the listener for more data when idle, and setLoadState then
            // switches to loading so redraws do not send the same request again. Only the error
            // state makes the footer clickable, to retry.
            if (getItemViewType(position) == 1) {
                LoadMoreViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                    holder = new LoadMoreViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (LoadMoreViewHolder) convertView.getTag();
                }


                holder.bind(loadState, loadMoreListener);

                holder.mContent.setOnClickListener(null);
                if (loadState == LoadState.idle) {
                    setLoadState(LoadState.loading);
                } else if (loadState == LoadState.error) {
                    holder.mContent.setOnClickListener(this::loadMore);
                }
            } else {

                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_game_room_rank_item, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Ranking rows are bound from the lineup's user and score; a row tap in the
                // activity uses the same lineup.
                Lineup item = (Lineup) getItem(position);
                UserRef user = item.user;

                if (!TextUtils.isEmpty(user.avatarUrl)) {
                    holder.avatarImg.setImageURI(Uri.parse(user.avatarUrl));
                } else {
                    holder.avatarImg.setImageURI((Uri) null);
                }
                holder.avatarImg.setOnClickListener(v -> onAvatarClick(parent, user, v));

                // Shows the 1-based position; the first 10 places get a highlight colour and later
                // ones grey.
                holder.positionText.setText(position + 1 + "");
                if (position + 1 > 10) {
                    holder.positionText.setTextColor(Color.parseColor("#d1d1d1"));
                } else {
                    holder.positionText.setTextColor(Color.parseColor("#c36b7b"));
                }
                // A lineup with no players shows "未布阵" (no lineup set) instead of a score.
                if (item.players.size() == 0) {
                    holder.onfireText.setText("未布阵");
                } else {
                    holder.onfireText.setText("" + item.score);
                }
                holder.nameText.setText(user.screenName);
            }
            return convertView;
        }

        /**
         * Retry from the error footer: shows loading first, then asks the listener for the next
         * page.
         */
        void loadMore(View view) {
            setLoadState(LoadState.loading);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }

        static void onAvatarClick(ViewGroup parent, UserRef user, View v) {
            IntentRouter.openSomeUser(parent.getContext(), user.userId, 0);
        }

        /**
         * idle means the next page may be fetched, loading means a request is running, error
         * offers a tap to retry, and disable means no more pages.
         */
        public enum LoadState {idle, loading, error, disable}

        public interface OnLoadMoreListener {
            void onLoadMore();
        }

    }

    /**
     * ButterKnife fills these fields from one ranking row's views.
     */
    static class ViewHolder {
        @Bind(R.id.rank_item_avatar)
        SimpleDraweeView avatarImg;
        @Bind(R.id.rank_item_position)
        TextView positionText;
        @Bind(R.id.rank_item_name)
        TextView nameText;
        @Bind(R.id.rank_item_onfire)
        TextView onfireText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by initViews, switchDay, loadDates and loadMatchGame; it is set to null after
     * dismissal so a later callback does not close it again.
     */
    Dialog loadingDialog;
    /**
     * Top-ranked lineup of the most recent day that had ranks; used as the comparison target
     * outside challenge mode.
     */
    private Lineup opponentLineup;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Invites one user to this room; the toast says the invitation awaits acceptance.
     */
    private void inviteUser(String userId) {
        userApi.inviteToRoom(roomId, userId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {

                    ToastUtils.showToastMessage(activity, "邀请已发出,请等待接受");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 23 carries the picked user's id in the "id" extra, which is then invited.
        if (resultCode == 23) {
            String userId = data.getStringExtra("id");
            inviteUser(userId);
        }
        // The share dialog gets every result so its share flows can finish.
        if(shareDialog != null){
            shareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    private ShareDialog shareDialog;

    /**
     * Footer views bound by ButterKnife; bind sets the spinner and text for the current LoadState.
     */
    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar)
        ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text)
        TextView mText1;
        @Bind(R.id.load_more_content)
        View mContent;

        LoadMoreViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        void bind(NewGameFinalAdapter.LoadState loadState, NewGameFinalAdapter.OnLoadMoreListener loadMoreListener) {
            mText1.setTextColor(Color.WHITE);
            mText1.setVisibility(View.VISIBLE);
            switch (loadState) {
                // Idle shows "loading" and immediately asks for the next page; this is the trigger
                // for automatic paging.
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    break;
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                // Disabled paging hides both the spinner and the text, leaving an empty footer
                // row.
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setVisibility(View.GONE);
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);

                    mText1.setText("点击加载更多");
                    break;
            }
        }
    }

    /**
     * Full-screen prompt offering to share the room; sharing closes it and calls shareRoom.
     */
    private void showShareGameDialog() {
        Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(p);

        dialog.setContentView(R.layout.dialog_show_game_share);

        SimpleDraweeView gameImg = (SimpleDraweeView) dialog.findViewById(R.id.share_game_img);
        gameImg.setImageURI(Uri.parse("http://oss.media.example/frontend/images/share_add_diamond.png"));
        TextView shareGame = (TextView) dialog.findViewById(R.id.share_game_share);
        TextView shareGameCancel = (TextView) dialog.findViewById(R.id.show_share_game_cancel);

        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        shareGameCancel.setOnClickListener(v -> dismissShareGameDialog(dialog, v));

        shareGame.setOnClickListener(v -> onShareGameClick(dialog, v));



    }
    static void dismissShareGameDialog(Dialog dialog,View v){
        dialog.dismiss();
    }
    final void onShareGameClick(Dialog dialog,View v){
        dialog.dismiss();
        shareRoom();
    }

    /**
     * Shows the percentage record dialog at most once per room and day, keyed by roomId plus the
     * selected date in the "show_record" preferences. The key is saved before the dialog appears,
     * so closing it does not bring it back.
     */
    private void showPercentRecord(String url, String percent, String title) {
        if (!TextUtils.isEmpty(title)) {
            SharedPreferences user = this.activity.getSharedPreferences("show_record", Context.MODE_PRIVATE);
            String id = roomId;
            switch (selectedDay) {
                case 1:
                    id += lastDate;
                    break;
                case 2:
                    id += today;
                    break;
                case 3:
                    id += nextDate;
                    break;
            }
            if (!user.getBoolean(id, false)) {
                SharedPreferences.Editor editor = user.edit();
                editor.putBoolean(id, true);
                editor.commit();
                Dialog dialog = new Dialog(this.activity, R.style.dialog_theme);
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setAttributes(p);

                dialog.setContentView(R.layout.dialog_show_record);

                dialog.getWindow().getDecorView();


                SimpleDraweeView modelImg = (SimpleDraweeView) dialog.findViewById(R.id.show_record_img);
                modelImg.setImageURI(Uri.parse(url));

                TextView percentText = (TextView) dialog.findViewById(R.id.show_record_percent);
                TextView titleText = (TextView) dialog.findViewById(R.id.show_record_title);
                // The percentage is parsed as a float and shown with one decimal, so "12.34"
                // becomes "12.3%"; a non-numeric value throws.
                percentText.setText(String.format("%.1f",Float.valueOf(percent))+"%");
                titleText.setText(title);

                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }

            }
        }
    }
    /**
     * Challenge-mode version of the record dialog; it shares the same preference key, so a room
     * and day shows at most one of the two dialogs. The text is shown as received.
     */
    private void showCalTypeRecord(String url, String percent, String title) {
        if (!TextUtils.isEmpty(title)) {
            SharedPreferences user = this.activity.getSharedPreferences("show_record", Context.MODE_PRIVATE);
            String id = roomId;
            switch (selectedDay) {
                case 1:
                    id += lastDate;
                    break;
                case 2:
                    id += today;
                    break;
                case 3:
                    id += nextDate;
                    break;
            }
            if (!user.getBoolean(id, false)) {
                SharedPreferences.Editor editor = user.edit();
                editor.putBoolean(id, true);
                editor.commit();
                Dialog dialog = new Dialog(this.activity, R.style.dialog_theme);
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setAttributes(p);

                dialog.setContentView(R.layout.dialog_show_caltype_record);

                dialog.getWindow().getDecorView();


                SimpleDraweeView modelImg = (SimpleDraweeView) dialog.findViewById(R.id.show_record_img);
                modelImg.setImageURI(Uri.parse(url));

                TextView percentText = (TextView) dialog.findViewById(R.id.show_record_percent);
                TextView titleText = (TextView) dialog.findViewById(R.id.show_record_title);
                percentText.setText(percent);
                titleText.setText(title);

                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }

            }
        }
    }

    /**
     * Confirms removing a member, naming at most the first 5 characters of the name; confirming
     * calls removeMember with the user id.
     */
    private void showRemoveMemberDialog(String name,String userId) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_ucloud_video_end_dialog);
        TextView cancel = null;
        TextView context = (TextView) dialog.findViewById(R.id.dialog_title);
        context.setText(String.format("是否剔除%s？",name.length()>5?name.substring(0,5):name));

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60f), DensityUtils.dpToPx(activity, 140f));
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }




        TextView playTV = (TextView) dialog.findViewById(R.id.black_user_enter);
        cancel = (TextView) dialog.findViewById(R.id.black_user_cancel);
        playTV.setText("确定");
        playTV.setOnClickListener(v -> onRemoveConfirmClick(userId, dialog, v));
        cancel.setOnClickListener(v -> dismissRemoveDialog(dialog, v));
    }
    void onRemoveConfirmClick(String userId,Dialog dialog,View v){
        removeMember(userId);
        dialog.dismiss();
    }
    static void dismissRemoveDialog(Dialog dialog,View v){
        dialog.dismiss();
    }

    /**
     * Removes a member and, on success, reloads from the dates so the list and header drop that
     * player. In battle rooms that reload picks the starting day again from now.
     */
    private void removeMember(String userId) {
        userApi.removeMember(userId,roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity,"剔除成功");
                    loadDates();
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }

            }
        });
    }

    /**
     * Refreshed from the logged-in user and ownerId in showActionButtons and showMoreMenu; it
     * picks the disband or exit path.
     */
    private boolean isOwner = false;
    /**
     * Owner id from the room data; "0" marks a public room.
     */
    String ownerId;
    /**
     * Shows the action row. Room mode gets invite, chat and exit buttons; otherwise the row gets
     * rank and chatroom buttons. isOwner is refreshed here for the exit icon.
     */
    final void showActionButtons(){
        gameHandleContainer.setVisibility(View.VISIBLE);
        // The exit icon shows the disband style for the owner and the leave style for others; when
        // logged out it keeps the layout's image.
        if(appSettings.isLoggedIn()){
            isOwner = appSettings.getUserInfo().userId.equals(ownerId);
            if(isOwner){
                fantasyJsImg.setImageResource(R.drawable.fantasy_quit_icon);
            }else{
                fantasyJsImg.setImageResource(R.drawable.fantasy_out_icon);
            }
        }
        // User rooms wire invite, group chat and exit. Public rooms hide invite and exit and show
        // the ranking button; chat opens the public chatroom.
        if (isRoomMode) {
            fantasyYqImg.setOnClickListener(this::onAboutClick);
            fantasyTlImg.setOnClickListener(this::onChatRoomClick);
            fantasyJsImg.setOnClickListener(this::onExitClick);
        } else {
            fantasyZhbImg.setVisibility(View.VISIBLE);
            fantasyYqImg.setVisibility(View.GONE);
            fantasyJsImg.setVisibility(View.GONE);
            fantasyTlImg.setOnClickListener(this::onConversationClick);
            fantasyZhbImg.setOnClickListener(this::onRankButtonClick);
        }
        fantasyFxImg.setOnClickListener(this::onShareButtonClick);
    }

    /**
     * Inviting friends requires membership.
     */
    final void onAboutClick(View v){
        if(joined){
            IntentRouter.openAtFriends(activity);
        }else{
            ToastUtils.showToastMessage(activity, "请先加入该房间");
        }
    }
    /**
     * Same name caching as onChatClick, but it requires membership rather than a login before
     * opening the group chat.
     */
    final void onChatRoomClick(View v){
        SharedPreferences roomNames = activity.getSharedPreferences("roomNameConversion", Context.MODE_PRIVATE);
        String name = roomNames.getString(roomId, "");
        if (!roomName.equals(name)) {
            SharedPreferences.Editor editor = roomNames.edit();
            editor.putString(roomId, roomName);
            editor.commit();
        }
        if(joined){
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().startGroupChat(activity, roomId, roomName);
            }
        }else{
            ToastUtils.showToastMessage(activity, "请先加入该房间");
        }
    }

    /**
     * Members get the disband dialog if they own the room and the exit dialog otherwise;
     * non-members get a join message.
     */
    void onExitClick(View v) {
        if(joined){
            if(isOwner){
                showDisbandDialog();
            }else{
                showExitRoomDialog();
            }
        }else{
            ToastUtils.showToastMessage(activity, "请先加入该房间");
        }

    }

    /**
     * Public chatroom entry: it caches the room name like the other chat handlers and opens the
     * chatroom with no membership check.
     */
    void onConversationClick(View v) {
        SharedPreferences roomNames = activity.getSharedPreferences("roomNameConversion", Context.MODE_PRIVATE);
        String name = roomNames.getString(roomId, "");
        if (!roomName.equals(name)) {
            SharedPreferences.Editor editor = roomNames.edit();
            editor.putString(roomId, roomName);
            editor.commit();
        }
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.CHATROOM, roomId, roomName);
        }
    }

    /**
     * Opens the ranking for today's date, whichever day is selected.
     */
    void onRankButtonClick(View v) {
        IntentRouter.openNewGameRank(activity, roomId, today);
    }


    void onShareButtonClick(View v) {
        shareRoom();
    }


}
