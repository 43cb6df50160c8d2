/*
 * Shows the team-battle screen. It fetches the user's team and three rounds (last, current, next)
 * from the API, then shows one of two containers depending on whether the returned team has an id,
 * and fills a three-page pager of rank fragments, one page per round. Round labels and pager pages
 * stay in step because label clicks and the pager's page-change listener both call
 * updateWeekSelection. Joining asks for a team number in a dialog, checks it with findRoom, loads
 * it with getMatchInfo and then routes to the game screen. A ScrollEvent on EventBus reloads the
 * data.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.MatchInfo;
import com.weltator.onfire.model.RoomResponse2;
import com.weltator.onfire.model.TeamResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.ScrollEvent;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

import de.greenrobot.event.EventBus;

public class PKActivity extends BaseActivity {

    /**
     * Once the team info has loaded, exactly one of these two containers is visible: the first
     * when the user has no team, the second when they do.
     */
    @Bind(R.id.no_pk_container) ViewGroup mNoPKContainer;
    @Bind(R.id.has_pk_container) ViewGroup mHasPKContainer;

    @Bind(R.id.pk_room_avatar) SimpleDraweeView mAvatarImg;
    @Bind(R.id.pk_room_name) TextView mNameText;
    @Bind(R.id.pk_room_num) TextView mPKNumText;
    @Bind(R.id.pk_room_intro) TextView mIntroText;

    @Bind(R.id.pk_view_pager) ViewPager mViewPager;
    @Bind(R.id.pk_last_week) TextView mLastWeekText;
    @Bind(R.id.pk_current_week) TextView mCurrentWeekText;
    @Bind(R.id.pk_next_week) TextView mNextWeekText;

    @Bind(R.id.creak_pk) TextView mCreatePKText;
    @Bind(R.id.join_pk) TextView mJoinPKText;
    @Bind(R.id.pk_create_lineup) TextView mCreateLineupText;
    @Bind(R.id.pk_title) TextView mPKTitleText;

    @Bind(R.id.close_game_view) ImageView mCloseImg;

    ApiService pkService;
    /**
     * The channel, currency and title fields are filled from intent extras in initView, so they
     * become null if the launching intent lacks the extra.
     */
    private String channel = "";
    /**
     * roomInfo and weekInfo are only set in the loadPKInfo callback; the pager adapter and
     * openLineup read them, which is why the pager is built inside that callback.
     */
    TeamResponse.TeamInfo roomInfo;
    TeamResponse.TeamStatus weekInfo;
    Dialog loadingDialog;
    String currency = "";
    private String title = "";
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pk_activity);
        // Set before initView, which uses it for the loading dialog, toasts and routing.
        activity = this;
        ButterKnife.bind(this);
        // Injection supplies pkService and must happen before initView, because loadPKInfo calls
        // the service straight away.
        AppComponentProvider.getComponent().inject(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        mCloseImg.setOnClickListener(this::onCloseClick);

        // Dismissed in the loadPKInfo callback on both success and error, so the spinner never
        // outlives the first response.
        loadingDialog = ScreenUtils.showLoadingDialog(activity);

        Intent intent = getIntent();
        channel = intent.getStringExtra("channel");
        currency = intent.getStringExtra("currency");
        title = intent.getStringExtra("title");
        mPKTitleText.setText("战队赛");

        loadPKInfo();

        // Starts on the current round, matching the pager's initial item 1.
        mCurrentWeekText.setSelected(true);

        mJoinPKText.setOnClickListener(this::onJoinClick);
        mCreatePKText.setOnClickListener(this::onOpenRoomClick);
    }

    final void onCloseClick(View view){
        activity.finish();
    }

    final void onOpenRoomClick(View view){
        IntentRouter.openCreateTeamRoom(activity,channel);
    }

    private void loadPKInfo(){
        // Runs asynchronously; every view update below happens when the response arrives, not when
        // this method returns.
        pkService.getBattleInfo(channel,currency).enqueue(new ApiCallback<TeamResponse>() {
            @Override
            public void handleResponse(ApiResponse<TeamResponse> response) {
                if (response.isSuccessful()){
                    weekInfo = response.getData().data;
                    roomInfo = response.getData().data.userTeam;
                    // An empty team id means the user has no team yet, so the lineup button is
                    // wired only when an id exists.
                    if (!TextUtils.isEmpty(roomInfo.id)){
                        mNoPKContainer.setVisibility(View.GONE);
                        mHasPKContainer.setVisibility(View.VISIBLE);
                        bindRoomInfo();
                        mCreateLineupText.setOnClickListener(v -> openLineup(v));
                    }else {
                        mNoPKContainer.setVisibility(View.VISIBLE);
                        mHasPKContainer.setVisibility(View.GONE);
                    }
                    // Called in both branches so the round ranks show with or without a team; each
                    // reload creates a new adapter, so getItem reads the fresh weekInfo.
                    setupPager();
                }else {
                    ToastUtils.showToastMessage(activity,response.getErrorMessage());
                }
                // The guard makes later reloads harmless, since by then the dialog has already
                // been dismissed.
                if (loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    final void setupPager(){
        mViewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 covers all three pages, so none is destroyed while swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(1);
        mJoinPKText.setSelected(true);

        // 周次
        mLastWeekText.setText(String.format("第%s轮",weekInfo.lastRound));
        mCurrentWeekText.setText(String.format("第%s轮",weekInfo.currentRound));
        mNextWeekText.setText(String.format("第%s轮",weekInfo.nextRound));

        mLastWeekText.setOnClickListener(this::onLastWeekClick);
        mCurrentWeekText.setOnClickListener(this::onCurrentWeekClick);
        mNextWeekText.setOnClickListener(this::onNextWeekClick);

        // Keeps the round labels in step when the user swipes instead of tapping a label.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateWeekSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    final void onLastWeekClick(View view){
        // setCurrentItem only reports onPageSelected when the page actually changes, so the
        // explicit call also highlights the label when this page is already showing.
        mViewPager.setCurrentItem(0);
        updateWeekSelection(0);
    }

    void onCurrentWeekClick(View view){
        mViewPager.setCurrentItem(1);
        updateWeekSelection(1);
    }

    void onNextWeekClick(View view){
        mViewPager.setCurrentItem(2);
        updateWeekSelection(2);
    }

    final void bindRoomInfo(){
        // With an empty thumb the avatar keeps whatever it showed before.
        if (!TextUtils.isEmpty(roomInfo.thumb)){
            mAvatarImg.setImageURI(Uri.parse(roomInfo.thumb));
        }
        mPKNumText.setText(String.format("(战队号:%s)",roomInfo.id));
        mNameText.setText(roomInfo.name);
        mIntroText.setText(roomInfo.intro);
    }

    private void updateWeekSelection(int position){
        // All three labels are cleared first so only one stays selected; a position outside 0 to 2
        // leaves none selected.
        mLastWeekText.setSelected(false);
        mCurrentWeekText.setSelected(false);
        mNextWeekText.setSelected(false);
        switch (position){
            case 0:
                mLastWeekText.setSelected(true);
                break;
            case 1:
                mCurrentWeekText.setSelected(true);
                break;
            case 2:
                mNextWeekText.setSelected(true);
                break;
        }
    }

    final void onJoinClick(View view){
        showJoinRoomDialog();
    }

    private void showJoinRoomDialog(){
        // Reuses a generic apply-dialog layout, relabelling its hint and title for a team number.
        Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_new_game_apply_dialog);
        EditText editText = (EditText) dialog.findViewById(R.id.new_game_dialog_roomid_edit);
        editText.setHint("战队号");
        // 设置显示尺寸
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is the screen width minus 60dp and height is 200dp; on a 1080px-wide screen at
        // density 3 that gives 1080 - 180 = 900px by 600px.
        window.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60.0F), DensityUtils.dpToPx(activity, 200.0F));
        dialog.setCanceledOnTouchOutside(true);
        VdsAgent.showDialog(dialog);

        TextView enterButton = (TextView) dialog.findViewById(R.id.black_user_enter);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.black_user_cancel);
        TextView tv_token = (TextView) dialog.findViewById(R.id.dialog_title);
        tv_token.setText("请输入战队号");

        // Listeners are attached after showing; the lambdas capture this dialog and its edit
        // field.
        enterButton.setOnClickListener(v -> onJoinConfirm(editText,dialog,v));
        cancelButton.setOnClickListener(v -> onDialogCancel(dialog,v));
    }

    void onJoinConfirm(EditText edName, Dialog dialog , View view){

        // Empty input keeps the dialog open and shows a toast. Otherwise the dialog closes
        // immediately, before the lookup result arrives, so any failure appears only as a toast.
        if (TextUtils.isEmpty(edName.getText().toString())) {
            ToastUtils.showToastMessage(activity,"请输入战队号");
        } else {
            joinRoom(edName.getText().toString());
            dialog.dismiss();
        }
    }

    /**
     * Static because it only closes the given dialog and touches no activity state.
     */
    static void onDialogCancel(Dialog dialog,View view){
        dialog.dismiss();
    }

    private void joinRoom(String matchId){
        pkService.findRoom(matchId).enqueue(new ApiCallback<MatchInfo>() {
            @Override
            public void handleResponse(ApiResponse<MatchInfo> response) {
                if (response.isSuccessful()){
                    MatchInfo.MatchData match = response.getData().matchData;
                    // A team is accepted only when match data exists and isBattle is exactly "1";
                    // writing "1".equals also avoids a null check on isBattle.
                    if (match==null ||!"1".equals(match.isBattle)){
                        ToastUtils.showToastMessage(activity,"该战队不存在");
                    }else {
                        enterRoom(match.matchId,match.channel);
                    }
                }else {
                    ToastUtils.showToastMessage(activity,response.getErrorMessage());
                }
            }
        });
    }

    private void enterRoom(String teamId, String teamChannel) {
        Logger.event("pull", "查询房间装该");
        // Fetches the room before navigating so the game screen receives the room's name.
        pkService.getMatchInfo(teamId, teamChannel).enqueue(new ApiCallback<RoomResponse2>() {
            @Override
            public void handleResponse(ApiResponse<RoomResponse2> response) {
                if (response.isSuccessful()) {
                    RoomResponse2.RoomInfo roomInfo = response.getData().data.room;
                    if ("0".equals(roomInfo.ownerId)) {
                    }
                    String currency = roomInfo.currencyType;
                    // PKActivity.this.currency selects the activity's field, not the local of the
                    // same name declared just above.
                    IntentRouter.openNewGameFinal(activity, teamId, teamChannel, roomInfo.name, "",true,PKActivity.this.currency);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }

        });
    }

    /**
     * Always has three pages, mapping position 0, 1 and 2 to the last, current and next round.
     * Because it is a state adapter, fragments may be recreated later through getItem, which then
     * reads the current weekInfo.
     */
    private class RankPagerAdapter extends FragmentStatePagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String battleId = "";
            String roundName = "";
            switch (position){
                case 0:
                    battleId = weekInfo.lastId;
                    roundName = weekInfo.lastRound;
                    break;
                case 1:
                    battleId = weekInfo.currentId;
                    roundName = weekInfo.currentRound;
                    break;
                case 2:
                    battleId = weekInfo.nextId;
                    roundName = weekInfo.nextRound;
                    break;
            }
            // roomInfo.id is passed even when empty, so the fragment receives the no-team case as
            // an empty id.
            return BattleTeamRankFragment.newInstance(battleId,position,roomInfo.id,roundName,currency,channel);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    void openLineup(View view){
        // Opens the game screen for the user's own team; reachable only after a load that found a
        // team id.
        IntentRouter.openNewGameFinal(activity, roomInfo.id, roomInfo.channel, roomInfo.name,"",true,currency);
    }

    /**
     * greenrobot EventBus delivers events to methods named onEvent; this reloads team and round
     * data without showing the loading dialog again.
     */
    public void onEvent(ScrollEvent scrollEvent){
        loadPKInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so a destroyed activity receives no more reload
        // events.
        EventBus.getDefault().unregister(this);
    }
}
