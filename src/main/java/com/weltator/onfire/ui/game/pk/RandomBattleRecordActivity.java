/*
 * Shows a box-score comparison of one random match between the user's lineup and the opposing
 * lineup. onCreate binds the views and injects the ApiService. initViews then wires the three tab
 * labels, the close button and pull-to-refresh, and calls loadRecord. Each successful response
 * goes to showTeamRecord, which clears every container, sums each lineup's stats, adds one
 * comparison row per stat through addStatRow and adds per-player rows through addPlayerRows.
 * showTeamRecord and addStatRow share myWins, otherWins and comparison, so the score text is set
 * only after every comparison row exists.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.weltator.onfire.model.PlayerStatsResponse2;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

import javax.inject.Inject;

/**
 * 随机赛对阵记录
 */
public class RandomBattleRecordActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, and each declared type must match
     * the view the layout has under that id.
     */
    @Bind(R.id.close_random_game_view)
    ImageView mCloseImg;
    @Bind(R.id.score_txt)
    TextView mScoreText;
    @Bind(R.id.my_team_statistics_container)
    ViewGroup mMyTeamStatisticsContainer;
    @Bind(R.id.score_statistics_container)
    ViewGroup mStatisticsContainer;
    @Bind(R.id.my_team_hori_container)
    ViewGroup mTeamDataContainer;
    @Bind(R.id.my_team_avatar_container)
    ViewGroup mTeamAvatarDataContainer;
    @Bind(R.id.other_team_statistics_container)
    ViewGroup mOtherTeamStatisticsContainer;
    @Bind(R.id.other_team_hori_container)
    ViewGroup mOtherTeamDataContainer;
    @Bind(R.id.other_team_avatar_container)
    ViewGroup mOtherTeamAvatarDataContainer;
    @Bind(R.id.my_team_data_menu)
    TextView mMyTeamMenu;
    @Bind(R.id.statistics_data_menu)
    TextView mDataMenu;
    @Bind(R.id.other_team_data_menu)
    TextView mOtherTeamMenu;
    @Bind(R.id.scroll_view)
    PullToRefreshScrollView mScrollView;

    /**
     * Injected in onCreate. loadRecord uses it, so injection must finish before initViews runs.
     */
    @Inject
    ApiService api;
    /**
     * Read from the intent's "id" extra in initViews before the first request, then passed to
     * every getRandomScore call. It becomes null if the extra is absent.
     */
    private String matchId = "";

    /**
     * Shown once in initViews and dismissed by the first response, whether it succeeds or fails.
     * Later refreshes skip it because it is no longer showing.
     */
    private Dialog loadingDialog;
    /**
     * Counts of comparable stat rows won by each side. showTeamRecord zeroes them, addStatRow
     * increments them, and they end up in the score text.
     */
    private int myWins = 0;
    private int otherWins = 0;
    /**
     * The last tab passed to selectTab: 1 is the own team, 2 the comparison and 3 the other team.
     */
    private int selectedTab = 2;

    /**
     * The same object as this, set in onCreate. It serves as the Context for the dialog, the
     * toasts and the inflaters.
     */
    private Activity activity21;

    /**
     * The order matters here. The layout must be set before ButterKnife.bind looks up views, and
     * both binding and injection must finish before initViews, which reads the views and sends the
     * first request through api.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_battle_record);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);
        this.activity21 = this;
        initViews();
    }

    /**
     * Sets up the listeners and starts the first load. matchId must be read from the intent before
     * loadRecord is called, because the request uses it.
     */
    private void initViews() {
        loadingDialog = ScreenUtils.showLoadingDialog(activity21);
        mMyTeamMenu.setOnClickListener(this::onMyTeamMenuClick);

        mDataMenu.setOnClickListener(this::onDataMenuClick);

        mOtherTeamMenu.setOnClickListener(this::onOtherTeamMenuClick);

        matchId = getIntent().getStringExtra("id");
        mCloseImg.setOnClickListener(this::onCloseClick);

        loadRecord();

        // A refresh is triggered only by pulling down from the top, and it requests the same match
        // again through loadRecord.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadRecord();
            }
        });
    }

    void onMyTeamMenuClick(View view) {
        selectTab(1);
    }

    void onDataMenuClick(View view) {
        selectTab(2);
    }

    void onOtherTeamMenuClick(View view) {
        selectTab(3);
    }

    void onCloseClick(View view) {
        finish();
    }

    /**
     * Requests the stats for matchId. The callback either renders them or shows the error message
     * as a toast. Both paths then dismiss the loading dialog if it is still up and end the
     * pull-to-refresh animation, so a failed refresh does not leave the indicator running.
     */
    private void loadRecord() {
        api.getRandomScore(matchId).enqueue(new ApiCallback<PlayerStatsResponse2>() {
            @Override
            public void handleResponse(ApiResponse<PlayerStatsResponse2> response) {
                if (response.isSuccessful()) {
                    // getData().data carries both lineups, and showTeamRecord rebuilds every
                    // container from it.
                    showTeamRecord(response.getData().data);
                } else {
                    ToastUtils.showToastMessage(activity21, response.getErrorMessage());
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                mScrollView.onRefreshComplete();
                // Sets the mode again after completing the refresh, so pull-from-start stays in
                // place for the next pull.
                mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * Shows exactly one of the three statistic containers and colors its tab label yellow, with
     * the other two labels white. Any id other than 1, 2 or 3 only updates selectedTab and leaves
     * the views unchanged.
     */
    private void selectTab(int tabId) {
        int yellow = Color.parseColor("#f9da4e");
        selectedTab = tabId;
        switch (tabId) {
            case 1:
                mMyTeamStatisticsContainer.setVisibility(View.VISIBLE);
                mStatisticsContainer.setVisibility(View.GONE);
                mOtherTeamStatisticsContainer.setVisibility(View.GONE);
                mMyTeamMenu.setTextColor(yellow);
                mDataMenu.setTextColor(Color.WHITE);
                mOtherTeamMenu.setTextColor(Color.WHITE);
                break;
            case 2:
                mMyTeamStatisticsContainer.setVisibility(View.GONE);
                mStatisticsContainer.setVisibility(View.VISIBLE);
                mOtherTeamStatisticsContainer.setVisibility(View.GONE);
                mMyTeamMenu.setTextColor(Color.WHITE);
                mDataMenu.setTextColor(yellow);
                mOtherTeamMenu.setTextColor(Color.WHITE);
                break;
            case 3:
                mMyTeamStatisticsContainer.setVisibility(View.GONE);
                mStatisticsContainer.setVisibility(View.GONE);
                mOtherTeamStatisticsContainer.setVisibility(View.VISIBLE);
                mMyTeamMenu.setTextColor(Color.WHITE);
                mDataMenu.setTextColor(Color.WHITE);
                mOtherTeamMenu.setTextColor(yellow);
                break;
        }
    }

    int comparison = 0; //1 表示己方占优，-1 表示对方占优，0 表示持平或无法比较。

    /**
     * Rebuilds the whole record view from one response. Containers are cleared and win counts
     * zeroed first, so a refresh replaces rows instead of appending to them. Each stat follows the
     * same steps: sum it for both lineups, set comparison, then add a row. Because comparison is
     * one shared field, it must be assigned right before each addStatRow call.
     */
    private void showTeamRecord(PlayerStatsResponse2.LineupData record) {
        mStatisticsContainer.removeAllViews();
        mTeamDataContainer.removeAllViews();
        mTeamAvatarDataContainer.removeAllViews();
        mOtherTeamDataContainer.removeAllViews();
        mOtherTeamAvatarDataContainer.removeAllViews();
        myWins = 0;
        otherWins = 0;

        List<PlayerStatsResponse2.LineupPlayer> team = record.myLineup;
        List<PlayerStatsResponse2.LineupPlayer> opponent = record.vsLineup;

        // 统计计算
        int myTeamFGM = sumFieldGoalsMade(team);
        int myTeamFGA = sumFieldGoalsAttempted(team);
        int opTeamFGM = sumFieldGoalsMade(opponent);
        int opTeamFGA = sumFieldGoalsAttempted(opponent);
        // Percentages are compared only when both sides attempted shots; otherwise the row counts
        // as a tie. Example: 30/60 gives 0.500 against 28/70 at 0.400, so comparison is 1 and the
        // own side wins FG%.
        if (myTeamFGA==0||opTeamFGA==0){
            comparison = 0;
        }else {
            if ((myTeamFGM + 0.0)/myTeamFGA > (opTeamFGM + 0.0)/opTeamFGA){
                comparison = 1;
            }else if ((myTeamFGM + 0.0)/myTeamFGA < (opTeamFGM + 0.0)/opTeamFGA){
                comparison = -1;
            }else {
                comparison = 0;
            }
        }


        // This made/attempted row passes comparable as false, so it gets no highlight and adds
        // nothing to the score. Only the FG% row below it counts.
        addStatRow(myTeamFGM + "/" + myTeamFGA, "FGM/A", opTeamFGM + "/" + opTeamFGA, false, comparison);
        addStatRow(myTeamFGA==0 ? "-" : String.format("%.3f", (myTeamFGM + 0.0) / myTeamFGA), "FG%", opTeamFGA==0 ? "-" : String.format("%.3f", (opTeamFGM + 0.0) / opTeamFGA), true, comparison);

        int myTeamFTM = sumFreeThrowsMade(team);
        int myTeamFTA = sumFreeThrowsAttempted(team);
        int opTeamFTM = sumFreeThrowsMade(opponent);
        int opTeamFTA = sumFreeThrowsAttempted(opponent);

        if (myTeamFTA==0||opTeamFTA==0){
            comparison = 0;
        }else {
            if ((myTeamFTM + 0.0)/myTeamFTA > (opTeamFTM + 0.0)/opTeamFTA){
                comparison = 1;
            }else if ((myTeamFTM + 0.0)/myTeamFTA < (opTeamFTM + 0.0)/opTeamFTA){
                comparison = -1;
            }else {
                comparison = 0;
            }
        }
        // myFT holds the own side's free-throw percentage and myFTA the opponent's. Each shows "-"
        // when that side attempted no free throws, and is otherwise formatted to three decimals.
        String myFT = myTeamFTA==0 ? "-" : String.format("%.3f", (myTeamFTM + 0.0) / myTeamFTA);
        String myFTA = opTeamFTA==0 ? "-" : String.format("%.3f", (opTeamFTM + 0.0) / opTeamFTA);
        addStatRow(myTeamFTM + "/" + myTeamFTA, "FTM/A", opTeamFTM + "/" + opTeamFTA, false, comparison);
        addStatRow(myFT, "FT%", myFTA, true, comparison);

        int myTeam3PTM = sumThreePointers(team);
        int opTeam3PTM = sumThreePointers(opponent);

        // Counting stats compare the raw team totals, and the higher total wins.
        if (myTeam3PTM > opTeam3PTM){
            comparison = 1;
        }else if (myTeam3PTM <opTeam3PTM){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeam3PTM + "", "3PTM", opTeam3PTM + "", true, comparison);
        int myTeamPoints = sumPoints(team);
        int opTeamPoints = sumPoints(opponent);

        if (myTeamPoints > opTeamPoints){
            comparison = 1;
        }else if (myTeamPoints <opTeamPoints){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamPoints + "", "PTS", opTeamPoints + "", true, comparison);

        int myTeamOReb = sumOffensiveRebounds(team);
        int opTeamOReb = sumOffensiveRebounds(opponent);

        if (myTeamOReb > opTeamOReb){
            comparison = 1;
        }else if (myTeamOReb <opTeamOReb){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamOReb + "", "OREB", opTeamOReb + "", true, comparison);

        int myTeamReb = sumRebounds(team);
        int opTeamReb = sumRebounds(opponent);

        if (myTeamReb > opTeamReb){
            comparison = 1;
        }else if (myTeamReb <opTeamReb){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamReb + "", "REB", opTeamReb + "", true, comparison);

        int myTeamAssists = sumAssists(team);
        int opTeamAssists = sumAssists(opponent);

        if (myTeamAssists > opTeamAssists){
            comparison = 1;
        }else if (myTeamAssists <opTeamAssists){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamAssists + "", "AST", opTeamAssists + "", true, comparison);

        int myTeamSteals = sumSteals(team);
        int opTeamSteals = sumSteals(opponent);

        if (myTeamSteals > opTeamSteals){
            comparison = 1;
        }else if (myTeamSteals <opTeamSteals){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamSteals + "", "STL", opTeamSteals + "", true, comparison);

        int myTeamBlocks = sumBlocks(team);
        int opTeamBlocks = sumBlocks(opponent);

        if (myTeamBlocks > opTeamBlocks){
            comparison = 1;
        }else if (myTeamBlocks <opTeamBlocks){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamBlocks + "", "BLK", opTeamBlocks + "", true, comparison);

        int myTeamTurnovers = sumTurnovers(team);
        int opTeamTurnovers = sumTurnovers(opponent);

        // Turnovers are compared the other way round, so fewer wins. Example: 12 against 15 sets
        // comparison to 1.
        if (myTeamTurnovers < opTeamTurnovers){
            comparison = 1;
        }else if (myTeamTurnovers > opTeamTurnovers){
            comparison = -1;
        }else {
            comparison = 0;
        }

        addStatRow(myTeamTurnovers + "", "TOV", opTeamTurnovers + "", true, comparison);
        // The assist-to-turnover ratio is compared only when both sides have turnovers. Example:
        // 20 assists over 10 turnovers gives 2.000 against 18 over 12 at 1.500, so comparison is
        // 1.
        if (myTeamTurnovers==0||opTeamTurnovers==0){
            comparison = 0;
        }else {
            if ((myTeamAssists + 0.0)/myTeamTurnovers > (opTeamAssists + 0.0)/opTeamTurnovers){
                comparison = 1;
            }else if ((myTeamAssists + 0.0)/myTeamTurnovers < (opTeamAssists + 0.0)/opTeamTurnovers){
                comparison = -1;
            }else {
                comparison = 0;
            }
        }

        addStatRow(myTeamTurnovers==0 ?"-" : String.format("%.3f", (myTeamAssists + 0.0) / myTeamTurnovers), "A/T",
                opTeamTurnovers==0 ?"-" :  String.format("%.3f", (opTeamAssists + 0.0) / opTeamTurnovers), true, comparison);

        // This must come after every addStatRow call, because those calls produce the counts. With
        // eleven comparable rows the two numbers add up to at most 11, since ties count for
        // neither side.
        mScoreText.setText(myWins + "-" + otherWins);

        // Each lineup's per-player rows go into its own data container and its own avatar
        // container.
        addPlayerRows(team, mTeamDataContainer, mTeamAvatarDataContainer);
        addPlayerRows(opponent, mOtherTeamDataContainer, mOtherTeamAvatarDataContainer);
    }

    /**
     * For each player, inflates one stat row and one avatar item and appends them to the two
     * containers in the same order, so the avatar at position n belongs to the data row at
     * position n. The row's inner container must have at least thirteen TextView children. They
     * are filled by index in the same order as the comparison rows: FGM/A, FG%, FTM/A, FT%, 3PTM,
     * PTS, OREB, REB, AST, STL, BLK, TOV, A/T.
     */
    private void addPlayerRows(List<PlayerStatsResponse2.LineupPlayer> playerList, ViewGroup container, ViewGroup avatarContainer) {
        for (PlayerStatsResponse2.LineupPlayer player : playerList) {
            // Passing false lets the parent supply layout params without attaching the view yet.
            // addView at the end of the loop attaches it.
            ViewGroup row = (ViewGroup) LayoutInflater.from(activity21).inflate(R.layout.layout_random_battle_eleven_data, container, false);
            View avatarView = LayoutInflater.from(activity21).inflate(R.layout.layout_random_battle_avatar_item, avatarContainer, false);
            ViewGroup rowCon = (ViewGroup) row.findViewById(R.id.random_battle_eleven_data_container);
            PlayerStatsResponse2.PlayerStats stats = player.statsData;
            TextView tv1 = (TextView) rowCon.getChildAt(0);
            tv1.setText(stats.fgm + "/" + stats.fga);
            // Ratios show "-" when the divisor is zero, the same as in the team rows.
            if (stats.fga==0){
                ((TextView) rowCon.getChildAt(1)).setText("-");
            }else {
                ((TextView) rowCon.getChildAt(1)).setText(String.format("%.3f", (stats.fgm + 0.0) / stats.fga));
            }
            ((TextView) rowCon.getChildAt(2)).setText(stats.ftm + "/" + stats.fta);
            if (stats.fta==0){
                ((TextView) rowCon.getChildAt(3)).setText("-");
            }else {
                ((TextView) rowCon.getChildAt(3)).setText(String.format("%.3f",(stats.ftm + 0.0) / stats.fta));
            }

            ((TextView) rowCon.getChildAt(4)).setText(stats.tpm + "");
            ((TextView) rowCon.getChildAt(5)).setText(stats.points + "");
            ((TextView) rowCon.getChildAt(6)).setText(stats.offRebs + "");
            ((TextView) rowCon.getChildAt(7)).setText(stats.rebs + "");
            ((TextView) rowCon.getChildAt(8)).setText(stats.assists + "");
            ((TextView) rowCon.getChildAt(9)).setText(stats.steals + "");
            ((TextView) rowCon.getChildAt(10)).setText(stats.blocks + "");
            ((TextView) rowCon.getChildAt(11)).setText(stats.turnovers + "");
            if (stats.turnovers==0){
                ((TextView) rowCon.getChildAt(12)).setText("-");
            }else {
                ((TextView) rowCon.getChildAt(12)).setText(String.format("%.3f", (stats.assists + 0.0) / stats.turnovers));
            }


            TextView name_text = (TextView) avatarView.findViewById(R.id.name_text);
            SimpleDraweeView avatar_img = (SimpleDraweeView) avatarView.findViewById(R.id.avatar_img);
            PlayerStatsResponse2.PlayerName playerName = player.player;
            name_text.setText(playerName.lastName);
            // The image address is built from the player's id.
            avatar_img.setImageURI(Uri.parse(String.format("http://oss.hoops-app.example/stats/playerimages/%s.png", playerName.id)));

            // Both views are added only after every cell has been filled.
            container.addView(row);
            avatarContainer.addView(avatarView);
        }
    }

    /**
     * Inflates one comparison row whose first three children are the left value, the title and the
     * right value TextViews. For a comparable row the title turns yellow, and the side that
     * comparison points to is highlighted and credited a win in myWins or otherWins. A tie shades
     * both sides alike and credits nobody. A non-comparable row keeps the layout's default colors
     * and never changes the counts.
     */
    private void addStatRow(String leftValue, String titleValue, String rightValue, boolean comparable, int comparison) {
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity21).inflate(R.layout.layout_random_battle_score_item, mStatisticsContainer, false);
        TextView leftText = (TextView) row.getChildAt(0);
        TextView titleText = (TextView) row.getChildAt(1);
        TextView rightText = (TextView) row.getChildAt(2);

        leftText.setText(leftValue);
        titleText.setText(titleValue);
        rightText.setText(rightValue);

        if (comparable) {
            int color1 = Color.parseColor("#4dffffff");
            int color2 = Color.parseColor("#80ffffff");
            int color3 = Color.parseColor("#f9da4e");
            titleText.setTextColor(color3);
            titleText.setBackgroundColor(color2);
            if (comparison>0){
                myWins++;
                leftText.setTextColor(color3);
                leftText.setBackgroundColor(color2);
                rightText.setBackgroundColor(color1);
            }else if (comparison<0){
                otherWins++;
                rightText.setTextColor(color3);
                rightText.setBackgroundColor(color2);
                leftText.setBackgroundColor(color1);
            }else {
                rightText.setBackgroundColor(color1);
                leftText.setBackgroundColor(color1);
            }
        }

        mStatisticsContainer.addView(row);
    }

    /**
     * Each sum helper adds one stat field across all players of a lineup, reading every player's
     * statsData. An empty list gives 0.
     */
    private int sumTurnovers(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.turnovers;
        }
        return sum;
    }

    private int sumBlocks(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.blocks;
        }
        return sum;
    }

    private int sumSteals(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.steals;
        }
        return sum;
    }

    private int sumAssists(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.assists;
        }
        return sum;
    }

    private int sumRebounds(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.rebs;
        }
        return sum;
    }

    private int sumOffensiveRebounds(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.offRebs;
        }
        return sum;
    }

    private int sumPoints(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.points;
        }
        return sum;
    }

    private int sumThreePointers(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.tpm;
        }
        return sum;
    }

    /**
     * The free-throw made total, paired with the attempted total below. Together they feed the
     * FTM/A and FT% rows.
     */
    private int sumFreeThrowsMade(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.ftm;
        }
        return sum;
    }

    private int sumFreeThrowsAttempted(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.fta;
        }
        return sum;
    }

    private int sumFieldGoalsMade(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.fgm;
        }
        return sum;
    }

    /**
     * The field-goal attempt total. A zero here makes that side's FG% show "-" and turns the FG%
     * row into a tie.
     */
    private int sumFieldGoalsAttempted(List<PlayerStatsResponse2.LineupPlayer> list) {
        int sum = 0;
        for (PlayerStatsResponse2.LineupPlayer l : list) {
            sum += l.statsData.fga;
        }
        return sum;
    }
}
