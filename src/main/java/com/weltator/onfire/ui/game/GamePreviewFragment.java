/*
 * Shows a day's player pool and the user's five-slot lineup, lets the user pick one player per
 * slot against a salary budget, and saves the lineup. After the view is created, loadGameData
 * fetches the day's players and stats. loadLineup then fetches the saved lineup, and only after
 * that does initPlayerList score and sort players, fill the slots and wire the clicks, so each
 * step relies on fields set by the one before. GameAdapter lists filteredPlayers, the players
 * whose position equals selectedPosition, and a list click hands the chosen player to
 * assignPlayer. salaryBalance is shared state: bindPlayerView deducts each bound player's cost,
 * assignPlayer refunds the replaced one, and updateBudgetText shows the result.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.weltator.onfire.model.Player;
import com.weltator.onfire.model.PlayerStats;
import com.weltator.onfire.model.SuccessResponse;
import com.weltator.onfire.base.BaseFragment;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.login.RegisterActivity;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GamePreviewFragment extends BaseFragment {

    @Bind(R.id.list_view) ListView mListView;
    @Bind(R.id.progressbar) ProgressBar mProgressBar;

    @Bind(R.id.layout_player1) View mLayoutPlayer1;
    @Bind(R.id.layout_player2) View mLayoutPlayer2;
    @Bind(R.id.layout_player3) View mLayoutPlayer3;
    @Bind(R.id.layout_player4) View mLayoutPlayer4;
    @Bind(R.id.layout_player5) View mLayoutPlayer5;

    @Bind(R.id.tv_item1) TextView mTvHeaderItem1;
    @Bind(R.id.tv_item2) TextView mTvHeaderItem2;
    @Bind(R.id.tv_item3) TextView mTvHeaderItem3;

    @Bind(R.id.tv_pay) TextView mTvPay;
    @Bind(R.id.btn_save) Button mBtnSave;

    /**
     * Both are filled by the injection call in onViewCreated and are null before it.
     */
    @Inject AppSettings accountManager;
    @Inject ApiService api;

    /**
     * gameData is set on a successful load and then read by initPlayerList, the list filter, the
     * budget math and every adapter row.
     */
    MatchDetailResponse2 gameData;
    private String dateNum;
    /**
     * position is this fragment's index from its arguments and is passed back to GameActivity with
     * the share info; it is separate from selectedPosition.
     */
    private int position;
    private GameAdapter adapter;
    /**
     * selectedPosition is the active slot, 1 to 5, and decides which lineup id assignPlayer
     * writes; selectedItemIndex is the checked list row, or -1 when none is checked.
     */
    private int selectedPosition;
    private int selectedItemIndex;
    /**
     * filteredPlayers is refilled in place and read by the adapter, so its indexes match list
     * rows; a row click looks up its player by that same index.
     */
    private List<Player> filteredPlayers = new ArrayList<>();
    /**
     * hostActivity stays null unless the fragment is attached to a GameActivity, which is why
     * every cast to GameActivity is preceded by a null check.
     */
    Activity hostActivity;
    /**
     * lineup starts as an empty object, so the id checks in savePlayers work even before the saved
     * lineup arrives.
     */
    Lineup lineup = new Lineup();
    /**
     * salaryBalance is the remaining budget; a negative value means the picked players cost more
     * than the cap.
     */
    float salaryBalance;
    Article shareInfo;

    /**
     * Arguments are kept when the fragment is recreated, and onViewCreated reads both keys back.
     */
    public static GamePreviewFragment newInstance(String dateNum, int position) {
        GamePreviewFragment fragment = new GamePreviewFragment();
        Bundle args = new Bundle();
        args.putString("date_num", dateNum);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GameActivity) {
            hostActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_preview, container, false);
        // Binding here fills the @Bind fields before onViewCreated and the load chain use them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read and the injection done here, before loadGameData uses dateNum
        // and api.
        dateNum = getArguments().getString("date_num");
        position = getArguments().getInt("position");
        AppComponentProvider.getComponent().inject(this);

        // These labels are placeholders; bindPlayerView later overwrites the same player_name text
        // with a player's last name.
        setPositionLabels();
        loadGameData();
    }

    public void setPositionLabels() {
        ((TextView) mLayoutPlayer1.findViewById(R.id.player_name)).setText("控卫");
        ((TextView) mLayoutPlayer2.findViewById(R.id.player_name)).setText("分卫");
        ((TextView) mLayoutPlayer3.findViewById(R.id.player_name)).setText("小前");
        ((TextView) mLayoutPlayer4.findViewById(R.id.player_name)).setText("大前");
        ((TextView) mLayoutPlayer5.findViewById(R.id.player_name)).setText("中锋");
    }

    public void loadGameData() {
        // On success this stores the day's data, sets and shows the cap, then chains to
        // loadLineup; a failed response ends the chain, so the list is never set up.
        api.getTeamsAndPlayersAtDate(dateNum, "1", "1")
                .enqueue(new ApiCallback<MatchDetailResponse2>() {
                    @Override
                    public void handleResponse(ApiResponse<MatchDetailResponse2> response) {
                        if (response.isSuccessful()) {
                            gameData = response.getData();
                            // The budget restarts at the cap here, and the bindPlayerView calls in
                            // initPlayerList then deduct the saved lineup's costs.
                            salaryBalance = gameData.data.maxOnFire;
                            mTvPay.setText(String.format("当日工资帽%.1f", salaryBalance));

                            loadLineup();
                        }
                    }
                });
    }

    /**
     * Values below 1 in size show three decimals, otherwise one: 0.25 reads 0.250, 12.34 reads
     * 12.3, and -0.5 takes the over-cap text with 0.500. Zero counts as still available, and the
     * text colour switches between the two branches.
     */
    public void updateBudgetText() {
        if (salaryBalance >= 0) {
            if (salaryBalance < 1) {
                mTvPay.setText(String.format("还有%.3f战力可用", salaryBalance));
            } else {
                mTvPay.setText(String.format("还有%.1f战力可用", salaryBalance));
            }
            mTvPay.setTextColor(0xff4a90e2);
        } else {
            float balance = Math.abs(salaryBalance);
            if (balance < 1) {
                mTvPay.setText(String.format("超出工资帽%.3f", balance));
            } else {
                mTvPay.setText(String.format("超出工资帽%.1f", balance));
            }
            mTvPay.setTextColor(0xffac0027);
        }
    }

    public void loadLineup() {
        api.getUserLineup(dateNum)
                .enqueue(new ApiCallback<LaunchResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<LaunchResponse> response) {
                        if (response.isSuccessful()) {
                            // A null lineup in the response falls back to a new Lineup, so lineup
                            // itself is never null after this line.
                            lineup = response.getData().data != null ? response.getData().data : new Lineup();

                            // Share info is kept only when at least one of the five slots has an
                            // id; with all five empty it is dropped.
                            if (TextUtils.isEmpty(lineup.pointGuardId) && TextUtils.isEmpty(lineup.shootingGuardId) &&
                                    TextUtils.isEmpty(lineup.smallForwardId) && TextUtils.isEmpty(lineup.powerForwardId) &&
                                    TextUtils.isEmpty(lineup.centerId)) {
                                shareInfo = null;
                            } else {
                                shareInfo = response.getData().share;
                            }

                            if (shareInfo != null) {
                                // The share link is built from the user id and the date, replacing
                                // whatever url came back.
                                shareInfo.url = String.format("http://share.fantasy-app.example/share/day/%s/%s", accountManager.getUserInfo().userId, dateNum);
                            }

                            if (hostActivity != null) {
                                ((GameActivity) hostActivity).refreshMatchInfo(shareInfo, position);
                            }
                        }
                        // initPlayerList runs whether or not the lineup request succeeded, using
                        // whatever lineup was held before.
                        initPlayerList();
                    }
                });
    }

    /**
     * Resets selection to slot 1 with no checked row, wires the slot and save buttons, and
     * precomputes two scores for every player.
     */
    private void initPlayerList() {
        mLayoutPlayer1.setSelected(true);
        selectedPosition = 1;
        selectedItemIndex = -1;
        mLayoutPlayer1.setOnClickListener(v -> onPosition1Click(v));
        mLayoutPlayer2.setOnClickListener(v -> onPosition2Click(v));
        mLayoutPlayer3.setOnClickListener(v -> onPosition3Click(v));
        mLayoutPlayer4.setOnClickListener(v -> onPosition4Click(v));
        mLayoutPlayer5.setOnClickListener(v -> onPosition5Click(v));
        mBtnSave.setOnClickListener(v -> onSaveClick(v));

        for (int i = 0; i < gameData.data.players.size(); i++) {
            Player player = gameData.data.players.get(i);
            // rebounds receives the score from averageStats and points the score from
            // currentStats; a player missing from a map gets 0.
            player.rebounds = calculateScore(gameData.data.averageStats.get(player.id));
            player.points = calculateScore(gameData.data.currentStats.get(player.id));
        }

        // Every slot whose id matches is bound, and each bind deducts that player's cost from
        // salaryBalance.
        if (lineup != null) {
            for (int i = 0; i < gameData.data.players.size(); i++) {
                Player player = gameData.data.players.get(i);
                if (player.id.equals(lineup.pointGuardId)) {
                    bindPlayerView(mLayoutPlayer1, player);
                }
                if (gameData.data.players.get(i).id.equals(lineup.shootingGuardId)) {
                    bindPlayerView(mLayoutPlayer2, player);
                }
                if (gameData.data.players.get(i).id.equals(lineup.smallForwardId)) {
                    bindPlayerView(mLayoutPlayer3, player);
                }
                if (gameData.data.players.get(i).id.equals(lineup.powerForwardId)) {
                    bindPlayerView(mLayoutPlayer4, player);
                }
                if (gameData.data.players.get(i).id.equals(lineup.centerId)) {
                    bindPlayerView(mLayoutPlayer5, player);
                }
            }
        }

        // The sort is done once and in place; populatePlayerList copies players in this order, so
        // each slot's list is ranked and the shown row number is that rank.
        Collections.sort(gameData.data.players, (o1, o2) -> Double.valueOf(o2.rebounds).compareTo(o1.rebounds));
        adapter = new GameAdapter();
        mListView.setAdapter(adapter);
        populatePlayerList(selectedPosition);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (hostActivity != null) {
                    ((GameActivity) hostActivity).playTabSound(1);
                }
                // Tapping the row that is already checked does nothing, so the same player is not
                // bound and charged twice in a row.
                if (position != selectedItemIndex) {
                    selectedItemIndex = position;
                    mListView.setItemChecked(selectedItemIndex, true);
                    assignPlayer(filteredPlayers.get(position));
                }
            }
        });
    }

    /**
     * The five slot handlers differ only in the number they pass to selectPosition.
     */
    void onPosition1Click(View v) {
        selectPosition(1);
    }

    void onPosition2Click(View v) {
        selectPosition(2);
    }

    void onPosition3Click(View v) {
        selectPosition(3);
    }

    void onPosition4Click(View v) {
        selectPosition(4);
    }

    void onPosition5Click(View v) {
        selectPosition(5);
    }

    void onSaveClick(View v) {
        savePlayers();
    }

    public void savePlayers() {
        // All five ids must be set before saving; otherwise a toast is shown and no request is
        // made.
        if (TextUtils.isEmpty(lineup.pointGuardId) || TextUtils.isEmpty(lineup.shootingGuardId) || TextUtils.isEmpty(lineup.smallForwardId) || TextUtils.isEmpty(lineup.powerForwardId) ||
                TextUtils.isEmpty(lineup.centerId)) {
            ToastUtils.showToast("请先选择球员");
            return;
        }

        MobclickAgent.onEvent(getContext(), "player_save");

        // The button stays disabled while the request runs, which blocks a second save; the
        // callback re-enables it on every outcome.
        mBtnSave.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);

        api.updateLineup(dateNum, lineup.pointGuardId, lineup.shootingGuardId, lineup.smallForwardId, lineup.powerForwardId, lineup.centerId)
                .enqueue(new ApiCallback<SuccessResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<SuccessResponse> response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showToast(response.getData().succMessage);

                            // The share info from the save replaces the current one and is passed
                            // to GameActivity, as in loadLineup.
                            shareInfo = response.getData().share;
                            if (shareInfo != null) {
                                shareInfo.url = String.format("http://share.fantasy-app.example/share/day/%s/%s", accountManager.getUserInfo().userId, dateNum);
                            }

                            if (hostActivity != null) {
                                ((GameActivity) hostActivity).refreshMatchInfo(shareInfo, position);
                            }
                        } else {
                            // A retryable error opens RegisterActivity with is_bind_phone set, an
                            // expired token opens the login screen, and any other error only shows
                            // its message. Each branch checks getActivity because the fragment may
                            // be detached by the time the callback runs.
                            if (response.isRetryable()) {
                                if (getActivity() != null) {
                                    ToastUtils.showToastMessage(getActivity(), response.getErrorMessage());
                                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                    intent.putExtra("is_bind_phone", true);
                                    startActivity(intent);
                                }
                            } else if (response.isTokenExpired()) {
                                if (getActivity() != null) {
                                    ToastUtils.showToastMessage(getActivity(), response.getErrorMessage());
                                    IntentRouter.openLogin(getActivity());
                                }
                            } else if (getActivity() != null) {
                                ToastUtils.showToastMessage(getActivity(), response.getErrorMessage());
                            }
                        }
                        mBtnSave.setEnabled(true);
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The tab sound plays even when the slot is already active; only a change of slot clears the
     * checked row, moves the highlight and header label, and refilters the list.
     */
    public void selectPosition(int position) {
        if (hostActivity != null) {
            ((GameActivity) hostActivity).playTabSound(2);
        }
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        selectedItemIndex = -1;
        mListView.clearChoices();

        mLayoutPlayer1.setSelected(false);
        mLayoutPlayer2.setSelected(false);
        mLayoutPlayer3.setSelected(false);
        mLayoutPlayer4.setSelected(false);
        mLayoutPlayer5.setSelected(false);
        // A number outside 1 to 5 leaves every slot unhighlighted but still refilters the list by
        // that number.
        switch (position) {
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
            default:
                break;
        }
        populatePlayerList(position);
    }

    /**
     * Keeps the sorted order and matches on the numeric Player.position, so slot numbers must use
     * the same codes as that field.
     */
    public void populatePlayerList(int position) {
        filteredPlayers.clear();
        for (int i = 0; i < gameData.data.players.size(); i++) {
            Player player = gameData.data.players.get(i);
            if (player.position == position) {
                filteredPlayers.add(player);
            }
        }
        // The adapter reads filteredPlayers directly, so it has to be notified after the list is
        // rebuilt.
        adapter.notifyDataSetChanged();
    }

    /**
     * Refunds the cost of the slot's current player if that player has current stats, then stores
     * the new id and lets bindPlayerView charge the new cost. With a cap of 100 and a 30 player in
     * the slot, the balance is 70; picking a 40 player gives 70 + 30 = 100, then 100 - 40 = 60.
     */
    public void assignPlayer(Player player) {
        PlayerStats stat;
        switch (selectedPosition) {
            case 1:
                stat = gameData.data.currentStats.get(lineup.pointGuardId);
                if (stat != null) {
                    salaryBalance += stat.onfire;
                }
                lineup.pointGuardId = player.id;
                bindPlayerView(mLayoutPlayer1, player);
                break;
            case 2:
                stat = gameData.data.currentStats.get(lineup.shootingGuardId);
                if (stat != null) {
                    salaryBalance += stat.onfire;
                }
                lineup.shootingGuardId = player.id;
                bindPlayerView(mLayoutPlayer2, player);
                break;
            case 3:
                stat = gameData.data.currentStats.get(lineup.smallForwardId);
                if (stat != null) {
                    salaryBalance += stat.onfire;
                }
                lineup.smallForwardId = player.id;
                bindPlayerView(mLayoutPlayer3, player);
                break;
            case 4:
                stat = gameData.data.currentStats.get(lineup.powerForwardId);
                if (stat != null) {
                    salaryBalance += stat.onfire;
                }
                lineup.powerForwardId = player.id;
                bindPlayerView(mLayoutPlayer4, player);
                break;
            case 5:
                stat = gameData.data.currentStats.get(lineup.centerId);
                if (stat != null) {
                    salaryBalance += stat.onfire;
                }
                lineup.centerId = player.id;
                bindPlayerView(mLayoutPlayer5, player);
                break;
        }
    }

    /**
     * Fills a slot's avatar, last name and current-stats score, then charges the player's cost and
     * refreshes the budget text.
     */
    public void bindPlayerView(View view, Player player) {
        ((SimpleDraweeView) view.findViewById(R.id.player_avatar)).setImageURI(
                Uri.parse(String.format("http://cdn.fantasy-app.example/stats/playerimages/%s.png", player.id)));
        ((TextView) view.findViewById(R.id.player_name)).setText(player.lastName);
        ((TextView) view.findViewById(R.id.player_score)).setText(String.format("%.1f", player.points));
        // A player with no currentStats entry makes get return null and the access throws; the
        // exception is logged and the balance stays unchanged.
        try {
            salaryBalance -= gameData.data.currentStats.get(player.id).onfire;
        } catch (Exception e) {
            Logger.logException(e);
        }
        updateBudgetText();
    }

    // Weighted fantasy score from a player's stat line
    public double calculateScore(PlayerStats stat) {
        // A missing stat line scores 0. For example, pts 20, reb 10, ast 5, stl 2, blk 1 and pf 3
        // give 20 + 12 + 7.5 + 4 + 2 - 3 = 42.5.
        if (stat == null) {
            return 0;
        }
        return stat.pts + stat.reb * 1.2 + stat.ast * 1.5 + stat.stl * 2 + stat.blk * 2 - stat.pf;
    }

    // Average-based score (rebounds), highest first, as initPlayerList sorts.
    static int compareByScoreDesc(Player o1, Player o2) {
        return Double.valueOf(o2.rebounds).compareTo(o1.rebounds);
    }

    /**
     * Lists filteredPlayers by index and uses the index itself as the item id; rows are recycled
     * through the ViewHolder kept in each view's tag.
     */
    class GameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filteredPlayers.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredPlayers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A recycled row may still show the pressed stat panel, so each bind first restores
            // the normal layout.
            holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item));
            holder.mTvPosition.setVisibility(View.VISIBLE);
            holder.mLayoutName.setVisibility(View.VISIBLE);
            holder.mTvScore1.setVisibility(View.VISIBLE);
            holder.mTvScore2.setVisibility(View.VISIBLE);
            holder.mLayoutScores.setVisibility(View.INVISIBLE);

            Player item = (Player) getItem(position);
            // The shown number is the row's rank within the filtered, sorted list, starting at 1.
            holder.mTvPosition.setText(String.valueOf(position + 1));
            holder.mIvAvatar.setImageURI(Uri.parse(String.format("http://cdn.fantasy-app.example/stats/playerimages/%s.png", item.id)));
            holder.mTvPlayerName.setText(item.lastName);
            holder.mTvScore1.setText(String.format("%.1f", item.rebounds));
            holder.mTvScore2.setText(String.format("%.1f", item.points));

            // The injury icon shows for any injury text except an empty one or the literal None.
            if (!TextUtils.isEmpty(item.injury) && !"None".equals(item.injury)) {
                holder.mInjuryImage.setVisibility(View.VISIBLE);
            } else {
                holder.mInjuryImage.setVisibility(View.INVISIBLE);
            }

            // Resolve the player's team and its opponent; teamBId is shown first, teamAId second
            String teamAId = gameData.data.playerTeams.get(item.id);
            // If the player's team is not a key of awayTeamByHome, it moves into teamBId and
            // homeTeamByAway supplies teamAId, so both cases end in the same pairing order.
            String teamBId = gameData.data.awayTeamByHome.get(teamAId);
            if (TextUtils.isEmpty(teamBId)) {
                teamBId = teamAId;
                teamAId = gameData.data.homeTeamByAway.get(teamBId);
            }
            String teamAScore = gameData.data.teamScores.get(teamAId);
            String teamBScore = gameData.data.teamScores.get(teamBId);
            // Scores are compared as strings; when both are "0" only the two names are shown,
            // otherwise each score sits next to its team's name.
            if ("0".equals(teamAScore) && "0".equals(teamBScore)) {
                holder.mTvTeamName.setText(String.format("%s-%s", gameData.data.teamNames.get(teamBId), gameData.data.teamNames.get(teamAId)));
            } else {
                holder.mTvTeamName.setText(String.format("%s%s-%s%s", gameData.data.teamNames.get(teamBId), gameData.data.teamScores.get(teamBId),
                        gameData.data.teamScores.get(teamAId), gameData.data.teamNames.get(teamAId)));
            }

            // The six counts are set only when the player has current stats.
            PlayerStats stat = gameData.data.currentStats.get(item.id);
            if (stat != null) {
                holder.mTvScore1Count.setText(String.format("%.1f", stat.pts));
                holder.mTvScore2Count.setText(String.format("%.1f", stat.reb));
                holder.mTvScore3Count.setText(String.format("%.1f", stat.ast));
                holder.mTvScore4Count.setText(String.format("%.1f", stat.stl));
                holder.mTvScore5Count.setText(String.format("%.1f", stat.blk));
                holder.mTvScore6Count.setText(String.format("%.1f", stat.pf));
            }

            // A new listener is attached on each bind, so it always refers to this row's holder.
            holder.mIvAvatar.setOnTouchListener((v, event) -> onAvatarTouch(holder, v, event));

            return convertView;
        }

        /**
         * DOWN shows the stat panel in place of the name and scores, and UP or CANCEL restore the
         * default look. Returning true consumes the gesture, so this listener also receives the
         * later UP or CANCEL that hides the panel again.
         */
        final boolean onAvatarTouch(ViewHolder holder, View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item_press));
                holder.mTvPosition.setVisibility(View.INVISIBLE);
                holder.mLayoutName.setVisibility(View.INVISIBLE);
                holder.mTvScore1.setVisibility(View.INVISIBLE);
                holder.mTvScore2.setVisibility(View.INVISIBLE);
                holder.mLayoutScores.setVisibility(View.VISIBLE);
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item));
                holder.mTvPosition.setVisibility(View.VISIBLE);
                holder.mLayoutName.setVisibility(View.VISIBLE);
                holder.mTvScore1.setVisibility(View.VISIBLE);
                holder.mTvScore2.setVisibility(View.VISIBLE);
                holder.mLayoutScores.setVisibility(View.INVISIBLE);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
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
         * Holds one row's widgets; the constructor binds them once at inflation, and getView
         * reuses them with the recycled row.
         */
        class ViewHolder {
            @Bind(R.id.layout_item) View mLayoutItem;
            @Bind(R.id.layout_name) View mLayoutName;

            @Bind(R.id.tv_position) TextView mTvPosition;
            @Bind(R.id.tv_player_name) TextView mTvPlayerName;
            @Bind(R.id.tv_team_name) TextView mTvTeamName;

            @Bind(R.id.tv_score1) TextView mTvScore1;
            @Bind(R.id.tv_score2) TextView mTvScore2;

            @Bind(R.id.iv_avatar) SimpleDraweeView mIvAvatar;
            @Bind(R.id.layout_scores) View mLayoutScores;
            @Bind(R.id.score1_count) TextView mTvScore1Count;
            @Bind(R.id.score2_count) TextView mTvScore2Count;
            @Bind(R.id.score3_count) TextView mTvScore3Count;
            @Bind(R.id.score4_count) TextView mTvScore4Count;
            @Bind(R.id.score5_count) TextView mTvScore5Count;
            @Bind(R.id.score6_count) TextView mTvScore6Count;

            @Bind(R.id.is_injury) ImageView mInjuryImage;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
