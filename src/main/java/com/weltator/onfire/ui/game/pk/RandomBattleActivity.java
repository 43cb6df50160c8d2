/*
 * Shows a daily random-battle lineup screen with three day tabs, the user's editable lineup, the
 * user's team and the other team. On start it fetches the match dates and stores the ids of the
 * previous, current and next day, then loads the lineup for the selected day; tab taps,
 * pull-to-refresh and a successful save load it again. The editable lineup is kept in currentTeam.
 * Picking a player for a slot opens a picker whose result is written into that slot's item and
 * avatar. The save button submits the collected player ids while the status is "1", and otherwise
 * opens the battle record when one exists.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.DateInfoResponse;
import com.weltator.onfire.model.DateInfoResponse.DateInfo;
import com.weltator.onfire.model.MatchPosResponse;
import com.weltator.onfire.model.MatchPosResponse.PosItem;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

import javax.inject.Inject;

public class RandomBattleActivity extends BaseActivity {

    @Bind(R.id.close_random_game_view) ImageView mCloseImg;
    @Bind(R.id.random_battle_last_day) TextView mLastDayText;
    @Bind(R.id.random_battle_today) TextView mToDayText;
    @Bind(R.id.random_battle_next_day) TextView mNextDayText;
    @Bind(R.id.my_lineup_container) ViewGroup mMyLineupContainer;
    @Bind(R.id.random_battle_save_lineup_or_score) TextView mSaveOrScoreText;
    @Bind(R.id.random_battle_notice) TextView mNoticeText;
    @Bind(R.id.random_battle_my_team_container) ViewGroup mMyTeamContainer;
    @Bind(R.id.random_battle_other_team_container) ViewGroup mOtherTeamContainer;
    @Bind(R.id.scroll_view) PullToRefreshScrollView mScrollView;

    @Inject ApiService apiService;

    private Dialog loadingDialog;
    private Activity activity;
    /**
     * Sent unchanged with both the date and the lineup requests.
     */
    private String dayId = "1";
    /**
     * These three are filled from the dates response; until it arrives they stay empty.
     */
    private String todayId = "";
    private String lastDayId = "";
    private String nextDayId = "";
    /**
     * 1 = previous day, 2 = today, 3 = next day; getSelectedDayId maps it to one of the ids above.
     */
    private int selectedDay = 2;
    /**
     * Match status from the last lineup response; "1" means the lineup may still be edited.
     */
    private String lineupStatus = "";
    /**
     * First section of the last lineup response: index 0 is the title row and later entries are
     * player slots.
     */
    private List<MatchPosResponse.PosItem> currentTeam;
    private String lineupId = "";
    private String battleId = "";
    /**
     * The slot and avatar chosen in onAvatarClick, kept so onActivityResult knows where to put the
     * picked player.
     */
    private SimpleDraweeView selectedAvatar;
    private PosItem selectedPlayer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_battle);
        activity = this;
        // Views are bound and dependencies injected before initViews, which uses both the bound
        // views and apiService.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        initViews();
        setStatusBarColor(Color.parseColor("#0071c7"));
    }

    private void initViews() {
        mCloseImg.setOnClickListener(v -> onBackClick(v));
        mLastDayText.setOnClickListener(v -> onLastDayClick(v));
        mToDayText.setOnClickListener(v -> onTodayClick(v));

        mNextDayText.setOnClickListener(v -> onNextDayClick(v));

        // The dialog is dismissed by the lineup callback, or below if the dates request fails.
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        apiService.getMatchDates(dayId).enqueue(new ApiCallback<DateInfoResponse>() {
            @Override
            public void handleResponse(ApiResponse<DateInfoResponse> response) {
                if (response.isSuccessful()) {
                    final DateInfo dateInfo = response.getData().data;
                    todayId = dateInfo.today;
                    lastDayId = dateInfo.lastDate;
                    nextDayId = dateInfo.nextDate;

                    // The lineup request needs the day ids, so it is made only after the dates
                    // arrive; on failure no lineup is requested.
                    loadLineup();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });

        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadLineup();
            }
        });
    }

    final void onBackClick(View v) {
        finish();
    }

    final void onLastDayClick(View v) {
        // Each tab shows a dialog, highlights itself, then reloads; loadLineup's callback
        // dismisses the dialog.
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        selectDay(1);
        loadLineup();
    }

    final void onTodayClick(View v) {
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        selectDay(2);
        loadLineup();
    }

    void onNextDayClick(View v) {
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        selectDay(3);
        loadLineup();
    }

    private void loadLineup() {
        // Uses the selected day's id, which is still empty if the dates request has not succeeded.
        apiService.getRandomPosition(dayId, getSelectedDayId()).enqueue(new ApiCallback<MatchPosResponse>() {
            @Override
            public void handleResponse(ApiResponse<MatchPosResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    showLineup(response.getData());
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
                // Ends any pull-to-refresh animation whether or not the request succeeded, and
                // restores the pull mode.
                mScrollView.onRefreshComplete();
                mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * data[0] is the user's editable lineup, data[1] the user's team and data[2] the other team.
     * Missing sections are skipped. currentTeam is the editable lineup, which collectPlayerIds and
     * submitLineup read.
     */
    private void showLineup(final MatchPosResponse lineupResponse) {
        lineupStatus = lineupResponse.matchStatus;
        lineupId = lineupResponse.userPos.pos;
        battleId = lineupResponse.userPos.id;
        // Status "1": the lineup can still be edited and saved
        if ("1".equals(lineupStatus)) {
            mSaveOrScoreText.setText("保存");
        } else {
            mSaveOrScoreText.setText("查看战绩");
        }
        mNoticeText.setText(lineupResponse.buttonTip);
        // The listener captures this response, so onScoreClick checks the sections of the lineup
        // currently shown.
        mSaveOrScoreText.setOnClickListener(v -> onScoreClick(lineupResponse, v));

        // All three containers are emptied before refilling, so a reload never stacks rows onto
        // the old ones.
        mMyLineupContainer.removeAllViews();
        mMyTeamContainer.removeAllViews();
        mOtherTeamContainer.removeAllViews();

        if (lineupResponse.data.size() != 0) {
            currentTeam = lineupResponse.data.get(0);
            addTeamSection(currentTeam, mMyLineupContainer, true);
        }
        if (lineupResponse.data.size() > 1) {
            addTeamSection(lineupResponse.data.get(1), mMyTeamContainer, false);
        }
        if (lineupResponse.data.size() > 2) {
            addTeamSection(lineupResponse.data.get(2), mOtherTeamContainer, false);
        }
    }

    /**
     * Status "1" saves the lineup. Otherwise the record opens only if the response has a second
     * section, and a toast says there is no record when it doesn't.
     */
    void onScoreClick(MatchPosResponse lineupResponse, View v) {
        if ("1".equals(lineupStatus)) {
            submitLineup(battleId);
        } else if (lineupResponse.data.size() > 1) {
            IntentRouter.openRandomBattleRecord(activity, battleId);
        } else {
            ToastUtils.showToastMessage(activity, "对不起,暂时没有战绩");
        }
    }

    /**
     * The first item of a team is its title row (title left, detail right) and every later item
     * becomes a player row. position true marks the editable lineup; other sections get a white,
     * clickable right text that opens the battle record.
     */
    private void addTeamSection(final List<MatchPosResponse.PosItem> team, final ViewGroup root, boolean position) {
        final PosItem title = team.get(0);
        final View titleView = LayoutInflater.from(activity).inflate(R.layout.layout_random_battle_title, root, false);
        TextView textView1 = (TextView) titleView.findViewById(R.id.random_battle_left_text);
        TextView textView2 = (TextView) titleView.findViewById(R.id.random_battle_right_text);
        textView1.setText(title.title);

        if (!position) {
            textView2.setTextColor(Color.WHITE);
            textView2.setOnClickListener(v -> onTeamTitleClick(v));
        }
        textView2.setText(title.detail);

        root.addView(titleView);
        for (int i = 1; i < team.size(); i++) {
            addPlayerItem(team.get(i), root, position);
        }
    }

    void onTeamTitleClick(View v) {
        IntentRouter.openRandomBattleRecord(activity, battleId);
    }

    /**
     * Builds one player row. The avatar container is shown when the slot has a player id or the
     * section is editable, and only editable rows open the player picker when tapped.
     */
    private void addPlayerItem(final PosItem item, final ViewGroup root, boolean position) {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_random_battle_item, root, false);
        TextView posNameText = (TextView) itemView.findViewById(R.id.random_battle_position_name);
        TextView userNameText = (TextView) itemView.findViewById(R.id.random_battle_user_name);
        ViewGroup iconContainer = (ViewGroup) itemView.findViewById(R.id.random_battle_icon_container);
        // The avatar is taken as the first child of the icon container in the row layout.
        SimpleDraweeView iconImg = (SimpleDraweeView) iconContainer.getChildAt(0);

        if (!TextUtils.isEmpty(item.pid)) {
            iconImg.setImageURI(Uri.parse(String.format("http://images.example/stats/playerimages/%s.png", item.pid)));
            iconContainer.setVisibility(View.VISIBLE);
        }

        if (position) {
            iconContainer.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> onAvatarClick(item, iconImg, v));
        }
        // The user name is made visible and clickable only when the slot has detail text; a tap
        // passes the slot's userId to IntentRouter.openSomeUser.
        if (!TextUtils.isEmpty(item.detail)) {
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText(item.detail);
            userNameText.setOnClickListener(v -> onPlayerNameClick(item, v));
        }
        posNameText.setText(item.title);
        root.addView(itemView);
    }

    /**
     * Outside status "1" only a toast is shown. Otherwise the tapped slot is remembered, and the
     * picker receives the lineup id, the ids already chosen and the selected day id.
     */
    void onAvatarClick(PosItem item, SimpleDraweeView avartor, View v) {
        if ("1".equals(lineupStatus)) {
            selectedPlayer = item;
            selectedAvatar = avartor;
            IntentRouter.openRandomBattlePlayers(activity, lineupId, collectPlayerIds(), getSelectedDayId());
        } else {
            ToastUtils.showToastMessage(activity, "比赛已经开始,不用修改阵容");
        }
    }

    void onPlayerNameClick(MatchPosResponse.PosItem item, View v) {
        IntentRouter.openSomeUser(activity, item.userId, 0);
    }

    /**
     * Example: selectedDay 1 returns lastDayId, 2 returns todayId, and any other value returns
     * nextDayId.
     */
    private String getSelectedDayId() {
        return selectedDay == 1 ? lastDayId : selectedDay == 2 ? todayId : nextDayId;
    }

    /**
     * Gives the chosen tab blue text on a selected background and resets the other two to white
     * text with no background; values outside 1..3 change only selectedDay.
     */
    private void selectDay(int i) {
        selectedDay = i;
        switch (i) {
            case 1:
                mLastDayText.setTextColor(Color.parseColor("#347fb1"));
                mLastDayText.setBackgroundResource(R.drawable.live_button_select_bg);

                mToDayText.setTextColor(Color.WHITE);
                mToDayText.setBackgroundColor(Color.TRANSPARENT);

                mNextDayText.setTextColor(Color.WHITE);
                mNextDayText.setBackgroundResource(0);
                break;
            case 2:
                mToDayText.setTextColor(Color.parseColor("#347fb1"));
                mToDayText.setBackgroundColor(Color.WHITE);

                mLastDayText.setTextColor(Color.WHITE);
                mLastDayText.setBackgroundResource(0);

                mNextDayText.setTextColor(Color.WHITE);
                mNextDayText.setBackgroundResource(0);
                break;
            case 3:
                mNextDayText.setTextColor(Color.parseColor("#347fb1"));
                mNextDayText.setBackgroundResource(R.drawable.data_button_select_bg);

                mToDayText.setTextColor(Color.WHITE);
                mToDayText.setBackgroundColor(Color.TRANSPARENT);

                mLastDayText.setTextColor(Color.WHITE);
                mLastDayText.setBackgroundResource(0);
                break;
        }
    }

    /**
     * Skips the title row at index 0 and joins the non-empty player ids with commas. Example:
     * slots with pids 7, empty and 9 build "7," then "7,9,", and the trailing comma is cut to give
     * "7,9". Empty slots are dropped, which submitLineup relies on to spot a missing player.
     */
    private String collectPlayerIds(){
        String ids = "";
        if (currentTeam != null && currentTeam.size() > 1) {
            for (int i = 1; i < currentTeam.size(); i++) {
                final PosItem item = currentTeam.get(i);
                ids = TextUtils.isEmpty(item.pid) ? ids : ids + item.pid + ",";
            }
        }
        return ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with a non-empty id changes anything. The id is written
        // into the remembered slot item, so collectPlayerIds picks it up on the next save, and
        // that row's avatar is refreshed.
        if (resultCode == Activity.RESULT_OK) {
            String playerId = data.getStringExtra("id");
            if (!TextUtils.isEmpty(playerId) && selectedPlayer != null) {
                selectedPlayer.pid = playerId;
                if (selectedAvatar != null) {
                    selectedAvatar.setImageURI(Uri.parse(String.format("http://images.example/stats/playerimages/%s.png", playerId)));
                }
            }
        }
    }

    private void submitLineup(String battleId) {
        String lineup = collectPlayerIds();
        String[] players = lineup.split(",");
        // Every slot after the title needs a player. A team of 6 items needs 5 ids; with one empty
        // slot, collectPlayerIds returns only 4, and the complete-the-lineup toast is shown.
        if (players.length != currentTeam.size() - 1) {
            ToastUtils.showToastMessage(activity, "请选齐阵容");
        } else {
            apiService.createPosition(lineup, battleId).enqueue(new ApiCallback<BaseResponse2>() {
                @Override
                public void handleResponse(ApiResponse<BaseResponse2> response) {
                    if (response.isSuccessful()) {
                        ToastUtils.showToastMessage(activity, "创建阵容成功");
                        // Reloads after a successful save, so the screen shows the lineup as the
                        // lineup request now returns it.
                        loadLineup();
                    } else {
                        ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    }
                }
            });
        }
    }
}
