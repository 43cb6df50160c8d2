/*
 * Shows one day's results for a user's five-player lineup: it fetches the day's players and stats,
 * the user's chosen lineup and a win percentage, then fills five lineup slots, a score bar and a
 * ranked player list. Control runs from loadGameData to loadLineup (with loadPercent in parallel)
 * to populateList. populateList depends on gameData, which the first response sets before either
 * follow-up request starts. Each player's composite score is written into the player's assists
 * field, with a second score in points, and sorting, the per-position maxima, the slot labels and
 * the list all read those fields. selectedPosition filters the players list that GameAdapter
 * reads.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.weltator.onfire.model.LaunchResponse;
import com.weltator.onfire.model.Lineup;
import com.weltator.onfire.model.MatchDetailResponse2;
import com.weltator.onfire.model.PercentResponse;
import com.weltator.onfire.model.Player;
import com.weltator.onfire.model.PlayerStats;
import com.weltator.onfire.model.PlayerStats2;
import com.weltator.onfire.base.BaseFragment;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GameFragment extends BaseFragment {

    @Bind(R.id.layout_result)
    View mLayoutResult;
    @Bind(R.id.tv_percent)
    TextView mTvPrecent;
    @Bind(R.id.layout_player1)
    View mLayoutPlayer1;
    @Bind(R.id.layout_player2)
    View mLayoutPlayer2;
    @Bind(R.id.layout_player3)
    View mLayoutPlayer3;
    @Bind(R.id.layout_player4)
    View mLayoutPlayer4;
    @Bind(R.id.layout_player5)
    View mLayoutPlayer5;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;
    @Bind(R.id.tv_remind)
    TextView mTvRemind;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_item1)
    TextView mTvHeaderItem1;
    @Bind(R.id.tv_item2)
    TextView mTvHeaderItem2;
    @Bind(R.id.tv_item3)
    TextView mTvHeaderItem3;
    @Bind(R.id.tv_load)
    TextView mTvLoad;
    @Bind(R.id.tv_max_score)
    TextView mTvMaxScore;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    // 日期标识
    private String dateNum;
    /**
     * Pager index from newInstance; the values 1 and 0 choose the header text in setupPlayerViews,
     * and the index is handed back to GameActivity along with the share info.
     */
    private int position;
    // 比赛情况
    private MatchDetailResponse2 gameData;
    // 排行列表显示数据
    private List<Player> players = new ArrayList<>();
    @Inject
    ApiService apiService;
    @Inject
    AppSettings userManager;

    /**
     * The server's lineup replaces this on success. If the lineup request fails, populateList
     * still runs and reads this initial object or the one kept from an earlier load.
     */
    private Lineup lineup = new Lineup();
    /**
     * 0 means no position filter; 1 to 5 pick one position, matching Player.position and the five
     * slot layouts. Only selectPosition assigns it, and never back to 0, so a chosen filter also
     * applies when populateList refills the list after a reload.
     */
    private int selectedPosition = 0;
    /**
     * Created in populateList only when there are players; selectPosition calls
     * notifyDataSetChanged only under the same non-empty condition.
     */
    private GameAdapter adapter;
    /**
     * Null when the user picked no player for the day; otherwise the response's share data with
     * its url rebuilt from the user id and date.
     */
    Article shareInfo = null;
    /**
     * Set only when the host is a GameActivity, so each cast to GameActivity below sits behind a
     * null check on this field.
     */
    Activity activity = null;

    /**
     * Stores the date key and pager index as arguments, which onViewCreated reads back under the
     * same keys; arguments are restored when the system recreates the fragment.
     */
    public static GameFragment newInstance(String dateNum, int position) {
        GameFragment fragment = new GameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date_num", dateNum);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GameActivity) {
            this.activity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        // Fills the @Bind fields through GameFragment$$ViewBinder before onViewCreated and the
        // load callbacks use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateNum = getArguments().getString("date_num");
        position = getArguments().getInt("position");
        // 依赖注入
        AppComponentProvider.getComponent().inject(this);

        // The injection above has to come first, because loadGameData and its callbacks use
        // apiService and userManager.
        setupPlayerViews();
        loadGameData();
    }

    // 阵容视图初始化
    public void setupPlayerViews() {
        // Any other position value keeps the header text from the layout.
        if (position == 1) {
            mTvHeaderItem2.setText("今日");
        } else if (position == 0) {
            mTvHeaderItem2.setText("当日");
        }

        ((TextView) mLayoutPlayer1.findViewById(R.id.player_name)).setText("控卫");
        ((TextView) mLayoutPlayer2.findViewById(R.id.player_name)).setText("分卫");
        ((TextView) mLayoutPlayer3.findViewById(R.id.player_name)).setText("小前");
        ((TextView) mLayoutPlayer4.findViewById(R.id.player_name)).setText("大前");
        ((TextView) mLayoutPlayer5.findViewById(R.id.player_name)).setText("中锋");

        // The result panel stays hidden until loadPercent succeeds; tapping it calls hideResult,
        // which hides it again.
        mLayoutResult.setVisibility(View.GONE);
        mLayoutResult.setOnClickListener(GameFragmentHideResultClickListener.create(this));
    }

    final void hideResult(View v) {
        mLayoutResult.setVisibility(View.GONE);
    }

    // 加载比赛数据
    public void loadGameData() {
        // The callback acts only on success. On failure gameData keeps its previous value and
        // neither follow-up request starts.
        apiService.getTeamsAndPlayersAtDate(dateNum, "0", "0").enqueue(new ApiCallback<MatchDetailResponse2>() {
            @Override
            public void handleResponse(ApiResponse<MatchDetailResponse2> r) {
                if (r.isSuccessful()) {
                    gameData = r.getData();
                    // Both requests start together only after gameData is assigned, because
                    // populateList, reached from loadLineup's callback, reads gameData.
                    loadLineup();
                    loadPercent();
                }
            }
        });
    }

    // 加载获胜率
    public void loadPercent() {
        // Without a logged-in user no request is made and the result panel stays hidden.
        if (userManager.getUserInfo() != null) {
            apiService.getWinPercent(dateNum, userManager.getUserInfo().userId).enqueue(new ApiCallback<PercentResponse>() {
                @Override
                public void handleResponse(ApiResponse<PercentResponse> r) {
                    if (r.isSuccessful()) {
                        if (r.getData() != null && r.getData().data != null) {
                            // Example: a percent of 62.345 is shown as "62.3%". The panel becomes
                            // visible on any successful response, even when no percent came back
                            // and the text keeps its earlier value.
                            mTvPrecent.setText(String.format("%.1f", r.getData().data.percent) + "%");
                        }
                        mLayoutResult.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    // 加载阵容
    public void loadLineup() {
        apiService.getUserLineup(dateNum).enqueue(new ApiCallback<LaunchResponse>() {
            @Override
            public void handleResponse(ApiResponse<LaunchResponse> r) {
                if (r.isSuccessful()) {
                    lineup = r.getData().data;
                    // A lineup whose five slot ids are all empty counts as not entered, and no
                    // share info is passed on.
                    if (TextUtils.isEmpty(lineup.pointGuardId)
                            && TextUtils.isEmpty(lineup.shootingGuardId)
                            && TextUtils.isEmpty(lineup.smallForwardId)
                            && TextUtils.isEmpty(lineup.powerForwardId)
                            && TextUtils.isEmpty(lineup.centerId)) {
                        shareInfo = null;
                    } else {
                        shareInfo = r.getData().share;
                    }

                    if (shareInfo != null) {
                        // Rebuilds the share url from the logged-in user's id and the date.
                        shareInfo.url = String.format("http://nba.hoopsapp.example/share/day/%s/%s",
                                userManager.getUserInfo().userId, dateNum);
                    }

                    // 将分享信息传给activity
                    if (activity != null) {
                        ((GameActivity) activity).refreshMatchInfo(shareInfo, position);
                    }
                }
                // This call sits outside the success check, so the list is drawn even when the
                // lineup request fails, using whatever lineup is held.
                populateList();
            }
        });
    }

    /**
     * Each of these entry points selects the position number of one slot, 1 for mLayoutPlayer1
     * through 5 for mLayoutPlayer5, matching the switch in selectPosition.
     */
    final void selectPosition1(View v) {
        selectPosition(1);
    }

    final void selectPosition2(View v) {
        selectPosition(2);
    }

    final void selectPosition3(View v) {
        selectPosition(3);
    }

    final void selectPosition4(View v) {
        selectPosition(4);
    }

    final void selectPosition5(View v) {
        selectPosition(5);
    }

    // 展示球员数据
    private void populateList() {
        // The slot click listeners are attached here, after gameData has been set, because
        // selectPosition reads gameData.
        mLayoutPlayer1.setOnClickListener(GameFragmentPosition1ClickListener.create(this));
        mLayoutPlayer2.setOnClickListener(GameFragmentPosition2ClickListener.create(this));
        mLayoutPlayer3.setOnClickListener(GameFragmentPosition3ClickListener.create(this));
        mLayoutPlayer4.setOnClickListener(GameFragmentPosition4ClickListener.create(this));
        mLayoutPlayer5.setOnClickListener(GameFragmentPosition5ClickListener.create(this));

        // An empty player list means no games that day. The notice and both score views are shown,
        // no score text is set, and no adapter is created.
        if (gameData.data.players.size() == 0) {
            mTvRemind.setText("今日没有比赛");
            mTvRemind.setVisibility(View.VISIBLE);
            mProgressbar.setVisibility(View.GONE);
            mTvScore.setVisibility(View.VISIBLE);
            mTvMaxScore.setVisibility(View.VISIBLE);
        } else {
            // Scores must be filled in before sorting and before sumMaxScores, which both read
            // them. player.assists gets the stats2ById score and player.points the currentStats
            // score.
            for (int i = 0; i < gameData.data.players.size(); i++) {
                Player player = gameData.data.players.get(i);
                player.assists = scoreOf(gameData.data.stats2ById.get(player.id));
                player.points = scoreOf(gameData.data.currentStats.get(player.id));
            }
            Collections.sort(gameData.data.players, GameFragmentComparator.getInstance());
            // Example: two position-1 players scoring 30 and 25 plus one position-2 player scoring
            // 20, with nobody else, give maxScore 50; a lineup scoring 40 then gives a fraction of
            // 0.8.
            double maxScore = sumMaxScores();
            double score = totalScore();
            mTvMaxScore.setText(String.format("%.1f", maxScore));
            mTvScore.setText(String.format("%.1f", score));
            // score / maxScore is handed to a task posted 100 ms later on the UI thread; when
            // maxScore is 0 the quotient is NaN (0/0) or infinite.
            mTvScore.postDelayed(GameFragmentRunnable.create(this, score / maxScore), 100);
            mTvMaxScore.setVisibility(View.VISIBLE);
            players.clear();
            for (Player player : gameData.data.players) {
                // With selectedPosition 0 every player goes through; otherwise the filter chosen
                // earlier still applies after a reload.
                if (selectedPosition == 0 || player.position == selectedPosition) {
                    players.add(player);
                }
            }

            // A fresh adapter is set on each load, and it reads the shared players list refilled
            // just above.
            adapter = new GameAdapter();
            mListView.setAdapter(adapter);

            mTvLoad.setOnClickListener(GameFragmentRestartClickListener.create(this));
            mProgressbar.setVisibility(View.GONE);

            // Players exist but the user picked none, so the "not entered" notice is shown; the
            // slots keep their position labels because no id matches in the loop below.
            if (TextUtils.isEmpty(lineup.pointGuardId)
                    && TextUtils.isEmpty(lineup.shootingGuardId)
                    && TextUtils.isEmpty(lineup.smallForwardId)
                    && TextUtils.isEmpty(lineup.powerForwardId)
                    && TextUtils.isEmpty(lineup.centerId)) {
                mTvRemind.setText("没有参赛");
                mTvRemind.setVisibility(View.VISIBLE);
            }

            // Slots are matched by id against the sorted list. A player whose id equals several
            // slot ids is bound to each of them, and a slot id with no matching player leaves that
            // slot untouched.
            for (int i = 0; i < gameData.data.players.size(); i++) {
                Player player = gameData.data.players.get(i);
                if (player.id.equals(lineup.pointGuardId)) {
                    bindPlayer(mLayoutPlayer1, player);
                }

                if (gameData.data.players.get(i).id.equals(lineup.shootingGuardId)) {
                    bindPlayer(mLayoutPlayer2, player);
                }

                if (gameData.data.players.get(i).id.equals(lineup.smallForwardId)) {
                    bindPlayer(mLayoutPlayer3, player);
                }

                if (gameData.data.players.get(i).id.equals(lineup.powerForwardId)) {
                    bindPlayer(mLayoutPlayer4, player);
                }

                if (gameData.data.players.get(i).id.equals(lineup.centerId)) {
                    bindPlayer(mLayoutPlayer5, player);
                }
            }
        }
    }

    // 球员综合分数排序
    static int compareByAssists(Player lhs, Player rhs) {
        // Sorts in descending order of composite score because the arguments are swapped: with lhs
        // 30 and rhs 20 the result is negative, so lhs sorts first.
        return Double.valueOf(rhs.assists).compareTo(Double.valueOf(lhs.assists));
    }

    /**
     * Widens mTvScore to the given fraction of mTvMaxScore's current width, but never below 90 dp.
     * Example: a width of 600 px and 0.5 give 300 px, and at density 2 the floor is 180 px, so 300
     * is used. A NaN fraction casts to 0, which leaves the floor. The method is skipped when
     * getContext() is null, since dpToPx needs a context.
     */
    void setScoreBarWidth(double percent) {
        if (getContext() != null) {
            int width = (int) (mTvMaxScore.getWidth() * percent);
            int min = DensityUtils.dpToPx(getContext(), 90);
            mTvScore.setWidth(Math.max(width, min));
            mTvScore.setVisibility(View.VISIBLE);
        }
    }

    // 重新加载比赛数据
    void reload(View v) {
        // populateList hides this progress bar again once the lineup response arrives.
        mProgressbar.setVisibility(View.VISIBLE);
        loadGameData();
    }

    // 选择某个位置
    public void selectPosition(int pos) {
        if (activity != null) {
            ((GameActivity) activity).playTabSound(2);
        }

        // The tab sound plays even when the same position is tapped again; only the refiltering is
        // skipped.
        if (pos == selectedPosition) {
            return;
        }
        selectedPosition = pos;
        mLayoutPlayer1.setSelected(false);
        mLayoutPlayer2.setSelected(false);
        mLayoutPlayer3.setSelected(false);
        mLayoutPlayer4.setSelected(false);
        mLayoutPlayer5.setSelected(false);

        // Values outside 1 to 5 select no slot and leave the header unchanged, but still filter
        // the list down to players with that position value.
        switch (pos) {
            case 1:
                mLayoutPlayer1.setSelected(true);
                mTvHeaderItem1.setText("控卫");
                break;
            case 2:
                mLayoutPlayer2.setSelected(true);
                mTvHeaderItem1.setText("分卫");
                break;
            case 3:
                mLayoutPlayer3.setSelected(true);
                mTvHeaderItem1.setText("小前");
                break;
            case 4:
                mLayoutPlayer4.setSelected(true);
                mTvHeaderItem1.setText("大前");
                break;
            case 5:
                mLayoutPlayer5.setSelected(true);
                mTvHeaderItem1.setText("中锋");
                break;
        }

        // An adapter exists only if players were non-empty in populateList, so this guard keeps
        // notifyDataSetChanged off a null adapter.
        if (gameData.data.players.size() > 0) {
            players.clear();
            for (int i = 0; i < this.gameData.data.players.size(); i++) {
                Player player = gameData.data.players.get(i);
                if (player.position == pos) {
                    players.add(player);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 绑定球员
    public void bindPlayer(View view, Player player) {
        // 设置球员图片
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.player_avatar);
        // Loads the avatar by player id from the image host.
        imageView.setImageURI(Uri.parse(String.format("http://oss.hoopsapp.example/stats/playerimages/%s.png", player.id)));

        // 设置球员姓名
        TextView nameText = (TextView) view.findViewById(R.id.player_name);
        // Replaces the position label set in setupPlayerViews with the player's last name.
        nameText.setText(player.lastName);

        // 设置球员的综合分数
        TextView textView = (TextView) view.findViewById(R.id.player_score);
        // player.assists holds the composite score computed in populateList, not an assist count.
        textView.setText(String.format("%.1f", player.assists));
    }

    // 计算球员的综合评分
    public double scoreOf(PlayerStats2 stats) {

        // A player with no stats entry scores 0, so an unmatched lineup id also adds nothing in
        // totalScore.
        if (stats == null) {
            return 0;
        }
        // Weights are points 1, rebounds 1.2, assists 1.5, steals 2, blocks 2, minus turnovers.
        // Example: 20, 10, 5, 1, 2, 3 give 20 + 12 + 7.5 + 2 + 4 - 3 = 42.5.
        return stats.points + stats.rebounds * 1.2 + stats.assists * 1.5 +
                stats.steals * 2 + stats.blocks * 2 - stats.turnovers;
    }

    public double scoreOf(PlayerStats stats) {

        if (stats == null) {
            return 0;
        }
        // Uses the same weights on the other stats type, except that pf is subtracted where the
        // other overload subtracts turnovers.
        return stats.pts + stats.reb * 1.2 + stats.ast * 1.5 +
                stats.stl * 2 + stats.blk * 2 - stats.pf;
    }

    // 各位置球员最高得分的总和
    public double sumMaxScores() {
        // Sums the best composite score at each of positions 1 to 5. The maxima start at 0, so a
        // position with no players or only negative scores adds 0, and players with any other
        // position value are ignored.
        double total = 0;
        double maxPointGuardScore = 0;
        double maxShootingGuardScore = 0;
        double maxSmallForwardScore = 0;
        double maxPowerForwardScore = 0;
        double maxCenterScore = 0;

        for (int i = 0; i < gameData.data.players.size(); i++) {
            Player player = gameData.data.players.get(i);
            if (player.position == 1) {
                if (player.assists > maxPointGuardScore) {
                    maxPointGuardScore = player.assists;
                }
            }

            if (player.position == 2) {
                if (player.assists > maxShootingGuardScore) {
                    maxShootingGuardScore = player.assists;
                }
            }

            if (player.position == 3) {
                if (player.assists > maxSmallForwardScore) {
                    maxSmallForwardScore = player.assists;
                }
            }

            if (player.position == 4) {
                if (player.assists > maxPowerForwardScore) {
                    maxPowerForwardScore = player.assists;
                }
            }

            if (player.position == 5) {
                if (player.assists > maxCenterScore) {
                    maxCenterScore = player.assists;
                }
            }
        }

        total = maxPointGuardScore + maxShootingGuardScore + maxSmallForwardScore + maxPowerForwardScore + maxCenterScore;

        return total;
    }

    public double totalScore() {
        // Looks up the lineup's five ids in stats2ById, the same source as player.assists, so the
        // total is on the scale of sumMaxScores; missing ids count as 0.
        if (lineup == null) {
            return 0;
        }

        double total = scoreOf(gameData.data.stats2ById.get(lineup.pointGuardId))
                + scoreOf(gameData.data.stats2ById.get(lineup.shootingGuardId))
                + scoreOf(gameData.data.stats2ById.get(lineup.smallForwardId))
                + scoreOf(gameData.data.stats2ById.get(lineup.powerForwardId))
                + scoreOf(gameData.data.stats2ById.get(lineup.centerId));

        return total;
    }

    // 展示球员数据的适配器
    class GameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the fragment's players list directly, so after refilling that list a caller
            // must either notify (selectPosition) or set a new adapter (populateList).
            return players.size();
        }

        @Override
        public Object getItem(int position) {
            return players.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the row index, so it changes whenever the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Rows are recycled: a new row stores its holder as the tag, and a recycled row gets
            // it back from there.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // A recycled row may have been left in the pressed state by onItemTouch, so the
            // summary views and the background are restored before the row is filled.
            holder.mIvAvatar.setVisibility(View.VISIBLE);
            holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item));
            holder.mTvPosition.setVisibility(View.VISIBLE);
            holder.mLayoutName.setVisibility(View.VISIBLE);
            holder.mTvScore1.setVisibility(View.VISIBLE);
            holder.mTvScore2.setVisibility(View.VISIBLE);
            holder.mLayoutScores.setVisibility(View.INVISIBLE);

            Player player = (Player) getItem(position);

            // The rank is the 1-based row within the current filtered list; for example row 0
            // shows 1.
            holder.mTvPosition.setText(String.valueOf(position + 1));

            holder.mIvAvatar.setImageURI(Uri.parse(String.format("http://oss.hoopsapp.example/stats/playerimages/%s.png", player.id)));

            holder.mTvPlayerName.setText(player.lastName);

            // Score 1 is the stats2ById score (assists field) and score 2 is the currentStats
            // score (points field).
            holder.mTvScore1.setText(String.format("%.1f", player.assists));
            holder.mTvScore2.setText(String.format("%.1f", player.points));

            // An empty injury value or the literal "None" hides the injury icon; any other text
            // shows it.
            if (TextUtils.isEmpty(player.injury)
                    || "None".equals(player.injury)) {
                holder.mInjuryImage.setVisibility(View.INVISIBLE);
            } else {
                holder.mInjuryImage.setVisibility(View.VISIBLE);
            }

            String teamId = gameData.data.playerTeams.get(player.id);
            String enemyTeamId = gameData.data.awayTeamByHome.get(teamId);

            // When the player's team has no awayTeamByHome entry, the roles swap: that team becomes
            // enemyTeamId and its counterpart comes from homeTeamByAway.
            if (TextUtils.isEmpty(enemyTeamId)) {
                enemyTeamId = teamId;
                teamId = gameData.data.homeTeamByAway.get(teamId);
            }
            // In either branch enemyTeamId is placed first in the text built below.
            String grade = gameData.data.teamScores.get(teamId);
            String gradeEnemy = gameData.data.teamScores.get(enemyTeamId);

            // Scores are hidden only when both are the string "0". Example: enemy X scoring 101
            // against team Y scoring 99 gives "X101-99Y", while 0 and 0 give "X-Y".
            if ("0".equals(grade) && "0".equals(gradeEnemy)) {
                String name = String.format("%s-%s",
                        gameData.data.teamNames.get(enemyTeamId),
                        gameData.data.teamNames.get(teamId));
                holder.mTvTeamName.setText(name);
            } else {
                String name = String.format(
                        "%s%s-%s%s",
                        gameData.data.teamNames.get(enemyTeamId),
                        gameData.data.teamScores.get(enemyTeamId),
                        gameData.data.teamScores.get(teamId),
                        gameData.data.teamNames.get(teamId));
                holder.mTvTeamName.setText(name);
            }

            // The counts are filled only when a stats entry exists, in the same order as the
            // inputs to scoreOf.
            PlayerStats2 stats2 = gameData.data.stats2ById.get(player.id);
            if (stats2 != null) {
                holder.mTvScore1Count.setText(String.valueOf(stats2.points));
                holder.mTvScore2Count.setText(String.valueOf(stats2.rebounds));
                holder.mTvScore3Count.setText(String.valueOf(stats2.assists));
                holder.mTvScore4Count.setText(String.valueOf(stats2.steals));
                holder.mTvScore5Count.setText(String.valueOf(stats2.blocks));
                holder.mTvScore6Count.setText(String.valueOf(stats2.turnovers));
            }

            // 按住头像时显示该球员的数据统计
            holder.mIvAvatar.setOnTouchListener(GameAdapterTouchListener.create(this, holder));

            return view;
        }

        /**
         * Returns true for every event so the avatar keeps receiving the gesture after
         * ACTION_DOWN. Down swaps the row to the stat breakdown, and both up and cancel restore
         * the summary, so a gesture the parent takes over still resets the row; move events change
         * nothing.
         */
        final boolean onItemTouch(ViewHolder holder, View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                holder.mIvAvatar.setVisibility(View.INVISIBLE);
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item_press));
                holder.mTvPosition.setVisibility(View.INVISIBLE);
                holder.mLayoutName.setVisibility(View.INVISIBLE);
                holder.mTvScore1.setVisibility(View.INVISIBLE);
                holder.mTvScore2.setVisibility(View.INVISIBLE);
                holder.mLayoutScores.setVisibility(View.VISIBLE);
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                holder.mIvAvatar.setVisibility(View.VISIBLE);
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item));
                holder.mTvPosition.setVisibility(View.VISIBLE);
                holder.mLayoutName.setVisibility(View.VISIBLE);
                holder.mTvScore1.setVisibility(View.VISIBLE);
                holder.mTvScore2.setVisibility(View.VISIBLE);
                holder.mLayoutScores.setVisibility(View.INVISIBLE);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                holder.mIvAvatar.setVisibility(View.VISIBLE);
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item));
                holder.mTvPosition.setVisibility(View.VISIBLE);
                holder.mLayoutName.setVisibility(View.VISIBLE);
                holder.mTvScore1.setVisibility(View.VISIBLE);
                holder.mTvScore2.setVisibility(View.VISIBLE);
                holder.mLayoutScores.setVisibility(View.INVISIBLE);
            }

            return true;
        }

        /**
         * Holds one row's views, bound once in the constructor and kept as the row's tag; its two
         * field groups match the two states that getView and onItemTouch switch between.
         */
        class ViewHolder {
            @Bind(R.id.layout_item)
            View mLayoutItem;
            @Bind(R.id.layout_name)
            View mLayoutName;
            @Bind(R.id.tv_position)
            TextView mTvPosition;
            @Bind(R.id.tv_player_name)
            TextView mTvPlayerName;
            @Bind(R.id.tv_team_name)
            TextView mTvTeamName;
            @Bind(R.id.tv_score1)
            TextView mTvScore1;
            @Bind(R.id.tv_score2)
            TextView mTvScore2;
            @Bind(R.id.iv_avatar)
            SimpleDraweeView mIvAvatar;
            @Bind(R.id.layout_scores)
            View mLayoutScores;
            @Bind(R.id.score1_count)
            TextView mTvScore1Count;
            @Bind(R.id.score2_count)
            TextView mTvScore2Count;
            @Bind(R.id.score3_count)
            TextView mTvScore3Count;
            @Bind(R.id.score4_count)
            TextView mTvScore4Count;
            @Bind(R.id.score5_count)
            TextView mTvScore5Count;
            @Bind(R.id.score6_count)
            TextView mTvScore6Count;
            @Bind(R.id.is_injury)
            ImageView mInjuryImage;

            /**
             * ButterKnife.bind dispatches to the ViewHolder binder, so every listed id must exist
             * in game_list_item.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
