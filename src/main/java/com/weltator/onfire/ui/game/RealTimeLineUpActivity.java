/*
 * Shows a lineup screen where the user picks a slot card and browses a ranked list of players for
 * that slot. Intent extras choose the mode ("1", "2" or "3") and the request arguments. The team
 * request fills allPlayers, a distribute method copies stats onto each Player and splits players
 * into per-slot lists, and the adapter shows whichever list the selected slot maps to. Two toggles
 * re-sort every list by season or late score. Tapping a row's avatar fetches that player's stats
 * into a dialog with rows, news and a chart, while ids from a saved lineup are kept per slot for
 * scrolling.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Player;
import com.weltator.onfire.model.PlayerStats;
import com.weltator.onfire.model.StatsResponse;
import com.weltator.onfire.model.StatsResponse.BoxScore;
import com.weltator.onfire.model.StatsResponse.NewsItem;
import com.weltator.onfire.model.StatsResponse.SeasonStats;
import com.weltator.onfire.model.StatsResponse.StatsData;
import com.weltator.onfire.model.TeamStatsResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class RealTimeLineUpActivity extends ToolbarActivity {
    @Inject
    ApiService apiService;
    /**
     * Holds this activity as the Context for dialogs, inflation and toasts, and lets the inner
     * adapter call back into it; set in onCreate before anything reads it.
     */
    private RealTimeLineUpActivity activity;
    /**
     * Mode from the intent: "1" works on slot 3 alone, "2" on slots 1 to 5, "3" on slots 1 to 8;
     * any other value distributes nothing, so the list stays empty.
     */
    private String playerCount = "";
    private String channel = "";
    private String dateNum = "";
    private String roomId = "";
    private String concurrency = "";
    /**
     * Team response kept for the adapter and slot binding, which read its stats maps, team ids and
     * team names; it is null until the request succeeds.
     */
    private TeamStatsResponse teamStats;
    /**
     * Slot card currently highlighted; the select methods clear its background before switching to
     * a new slot.
     */
    private View selectedView;
    /**
     * Per-slot candidate lists, numbered by slot. Lists 6 and 7 are built from lists 1 and 2 and
     * from lists 3 to 5, and slot 8 shows allPlayers.
     */
    private List<Player> positionPlayers1 = new ArrayList<>();
    private List<Player> allPlayers = new ArrayList<>();
    private List<Player> positionPlayers2 = new ArrayList<>();
    private List<Player> positionPlayers3 = new ArrayList<>();
    private List<Player> positionPlayers4 = new ArrayList<>();
    private List<Player> positionPlayers5 = new ArrayList<>();
    private List<Player> positionPlayers6 = new ArrayList<>();
    private List<Player> positionPlayers7 = new ArrayList<>();
    /**
     * Created in setupAdapter once the team response arrives, so it is null before then.
     */
    private RealTimeLineUpItemHandler adapter;
    /**
     * Id bound to each slot from a saved lineup; "-1" means none, and scrollToPlayer then skips
     * the scroll.
     */
    private String playerId1 = "-1";
    private String playerId2 = "-1";
    private String playerId3 = "-1";
    private String playerId4 = "-1";
    private String playerId5 = "-1";
    private String playerId6 = "-1";
    private String playerId7 = "-1";
    private String playerId8 = "-1";
    /**
     * Late score of each bound slot player, set in bindPlayerSlot and 0 when the player has no
     * late stats.
     */
    private float score1 = 0;
    private float score2 = 0;
    private float score3 = 0;
    private float score4 = 0;
    private float score5 = 0;
    private float score6 = 0;
    private float score7 = 0;
    private float score8 = 0;
    /**
     * Slot whose list is shown, 1 to 8. It starts at 1 to match the list that distributeTwo and
     * distributeThree show first.
     */
    private int selectedPosition = 1;
    /**
     * Shown while the team request runs and set to null once dismissed, so the callback dismisses
     * it only once.
     */
    private Dialog loadingDialog;
    @Bind(R.id.create_lineup_listview)
    ListView mListView;
    @Bind(R.id.layout_player1)
    View mPlayer1;
    @Bind(R.id.layout_player2)
    View mPlayer2;
    @Bind(R.id.layout_player3)
    View mPlayer3;
    @Bind(R.id.layout_player4)
    View mPlayer4;
    @Bind(R.id.layout_player5)
    View mPlayer5;
    @Bind(R.id.layout_player6)
    View mPlayer6;
    @Bind(R.id.layout_player7)
    View mPlayer7;
    @Bind(R.id.layout_player8)
    View mPlayer8;
    @Bind(R.id.create_lineup_two_player_container)
    ViewGroup mTwoPlayerContainer;
    @Bind(R.id.create_lineup_season)
    TextView mBySeasonText;
    @Bind(R.id.create_lineup_late)
    TextView mByLateText;
    /**
     * True while lists are ordered by season score (the points field); each sort toggle uses it to
     * skip a re-sort when that order is already active.
     */
    private boolean isSeasonSort = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_lineup);
        activity = this;
        Intent intent = getIntent();
        // Views must be bound before initViews, which reads the slot cards and the two sort
        // toggles.
        ButterKnife.bind(this);
        // Every extra is read as a String, so the mode is compared against "1", "2" and "3" rather
        // than numbers.
        playerCount = intent.getStringExtra("playerCount");
        channel = intent.getStringExtra("channel");
        dateNum = intent.getStringExtra("date_num");
        roomId = intent.getStringExtra("roomId");
        concurrency = intent.getStringExtra("concurrency");
        // Injection must come before initViews, because initViews starts loadTeamStats, which uses
        // apiService.
        AppComponentProvider.getComponent().inject(this);
        initViews();
    }

    private void initViews() {
        // The dialog stays up until the team request answers; the callback dismisses it on success
        // and on failure alike.
        loadingDialog = ScreenUtils.showLoadingDialog(activity);
        setClickListeners();
        // The mode picks which slot cards show and which starts selected. Mode "1" moves
        // selectedPosition to 3 so it matches the list distributeOne fills.
        switch (playerCount) {
            case "1":
                //如果选择的是单人报名
                selectedPosition = 3;
                selectedView = mPlayer3;
                break;
            case "2":
                //如果选择的是五人报名
                selectedView = mPlayer1;
                mPlayer1.setVisibility(View.VISIBLE);
                mPlayer2.setVisibility(View.VISIBLE);
                mPlayer4.setVisibility(View.VISIBLE);
                mPlayer5.setVisibility(View.VISIBLE);

                ((TextView) mPlayer1.findViewById(R.id.player_name)).setText("控卫");
                ((TextView) mPlayer2.findViewById(R.id.player_name)).setText("分卫");
                ((TextView) mPlayer3.findViewById(R.id.player_name)).setText("小前");
                ((TextView) mPlayer4.findViewById(R.id.player_name)).setText("大前");
                ((TextView) mPlayer5.findViewById(R.id.player_name)).setText("中锋");
                break;
            // Mode "3" also shows the container holding slots 6 to 8 and labels all eight cards.
            case "3":
                //如果选择的是八人报名
                selectedView = mPlayer1;
                mTwoPlayerContainer.setVisibility(View.VISIBLE);
                mPlayer1.setVisibility(View.VISIBLE);
                mPlayer2.setVisibility(View.VISIBLE);
                mPlayer3.setVisibility(View.VISIBLE);
                mPlayer4.setVisibility(View.VISIBLE);
                mPlayer5.setVisibility(View.VISIBLE);

                ((TextView) mPlayer1.findViewById(R.id.player_name)).setText("控卫");
                ((TextView) mPlayer2.findViewById(R.id.player_name)).setText("分卫");
                ((TextView) mPlayer3.findViewById(R.id.player_name)).setText("小前");
                ((TextView) mPlayer4.findViewById(R.id.player_name)).setText("大前");
                ((TextView) mPlayer5.findViewById(R.id.player_name)).setText("中锋");

                ((TextView) mPlayer6.findViewById(R.id.player_name)).setText("后场");
                ((TextView) mPlayer7.findViewById(R.id.player_name)).setText("前场");
                ((TextView) mPlayer8.findViewById(R.id.player_name)).setText("任意");
                break;
        }
        // When the mode matched no case, no slot is highlighted.
        if(selectedView != null) {
            selectedView.setBackgroundColor(Color.parseColor("#465efe"));
        }
        loadTeamStats();
    }

    private void setClickListeners() {
        // Both toggles are wired before data arrives; sortByLate guards against the missing
        // adapter itself.
        mBySeasonText.setOnClickListener(this::sortBySeason);
        mByLateText.setOnClickListener(this::sortByLate);
    }

    /**
     * Re-sorts all eight lists by season score, highest first, and moves the bold style onto this
     * toggle. It acts only after sortByLate has set isSeasonSort to false, which requires an
     * adapter, so the adapter exists whenever this body runs.
     */
    final void sortBySeason(View view) {
        if (!isSeasonSort) {
            mBySeasonText.setTextAppearance(activity, R.style.text_bold);
            mByLateText.setTextAppearance(activity, R.style.text_normal);
            isSeasonSort = true;
            Collections.sort(positionPlayers1, RealTimeLineUpActivity::compareByPoints1);
            Collections.sort(positionPlayers2, RealTimeLineUpActivity::compareByPoints2);
            Collections.sort(positionPlayers3, RealTimeLineUpActivity::compareByPoints3);
            Collections.sort(positionPlayers4, RealTimeLineUpActivity::compareByPoints4);
            Collections.sort(positionPlayers5, RealTimeLineUpActivity::compareByPoints5);
            Collections.sort(positionPlayers6, RealTimeLineUpActivity::compareByPoints6);
            Collections.sort(positionPlayers7, RealTimeLineUpActivity::compareByPoints7);
            Collections.sort(allPlayers, RealTimeLineUpActivity::compareByPoints8);
            // The adapter keeps its own copy of the items, so re-sorting the source lists changes
            // nothing on screen until the current slot's list is handed over again.
            switch (selectedPosition) {
                case 1:
                    adapter.setItems(positionPlayers1);
                    break;
                case 2:
                    adapter.setItems(positionPlayers2);
                    break;
                case 3:
                    adapter.setItems(positionPlayers3);
                    break;
                case 4:
                    adapter.setItems(positionPlayers4);
                    break;
                case 5:
                    adapter.setItems(positionPlayers5);
                    break;
                case 6:
                    adapter.setItems(positionPlayers6);
                    break;
                case 7:
                    adapter.setItems(positionPlayers7);
                    break;
                case 8:
                    adapter.setItems(allPlayers);
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    final void sortByLate(View view) {
        // The adapter is created only when the team response arrives, so a tap before then is
        // ignored instead of sorting with no adapter.
        if (isSeasonSort && adapter != null) {
            mByLateText.setTextAppearance(activity, R.style.text_bold);
            mBySeasonText.setTextAppearance(activity, R.style.text_normal);
            isSeasonSort = false;
            // Sorts by the rebounds field, which the distribute methods fill with the late score,
            // highest first.
            Collections.sort(positionPlayers1, RealTimeLineUpActivity::compareByRebounds1);
            Collections.sort(positionPlayers2, RealTimeLineUpActivity::compareByRebounds2);
            Collections.sort(positionPlayers3, RealTimeLineUpActivity::compareByRebounds3);
            Collections.sort(positionPlayers4, RealTimeLineUpActivity::compareByRebounds4);
            Collections.sort(positionPlayers5, RealTimeLineUpActivity::compareByRebounds5);
            Collections.sort(positionPlayers6, RealTimeLineUpActivity::compareByRebounds6);
            Collections.sort(positionPlayers7, RealTimeLineUpActivity::compareByRebounds7);
            Collections.sort(allPlayers, RealTimeLineUpActivity::compareByRebounds8);
            switch (selectedPosition) {
                case 1:
                    adapter.setItems(positionPlayers1);
                    break;
                case 2:
                    adapter.setItems(positionPlayers2);
                    break;
                case 3:
                    adapter.setItems(positionPlayers3);
                    break;
                case 4:
                    adapter.setItems(positionPlayers4);
                    break;
                case 5:
                    adapter.setItems(positionPlayers5);
                    break;
                case 6:
                    adapter.setItems(positionPlayers6);
                    break;
                case 7:
                    adapter.setItems(positionPlayers7);
                    break;
                case 8:
                    adapter.setItems(allPlayers);
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the players for this date, channel, mode, room and concurrency. On success the
     * callback fills allPlayers, splits it through setupAdapter and then binds any saved lineup.
     */
    private void loadTeamStats() {
        apiService.getMatchPlayers(dateNum, channel, playerCount, roomId, "0", concurrency).enqueue(
                new ApiCallback<TeamStatsResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<TeamStatsResponse> response) {
                        if (response.isSuccessful()) {
                            teamStats = response.getData();
                            // allPlayers must be filled before setupAdapter, whose distribute
                            // methods iterate it, and before setupPlayers, whose slot binding
                            // looks up names in it.
                            allPlayers.addAll(teamStats.data.players);
                            setupAdapter();
                            // A saved lineup is applied only when one exists with a non-empty id
                            // string; otherwise every slot id stays "-1".
                            if (teamStats.data.lineup != null && !TextUtils.isEmpty(teamStats.data.lineup.playerIds)) {
                                setupPlayers(teamStats.data.lineup.playerIds);
                            }
                        } else {
                            // On failure the lists stay empty and no adapter is created, so the
                            // slot cards and the late-sort toggle do nothing.
                            ToastUtils.showToastMessage(activity, response.getErrorMessage());
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }
        );
    }

    private void setupAdapter() {
        // A fresh adapter with no items replaces the list's adapter; the distribute method below
        // supplies its first list.
        adapter = new RealTimeLineUpItemHandler();
        mListView.setAdapter(adapter);

        switch (playerCount) {
            case "1":
                distributeOne();
                break;
            case "2":
                distributeTwo();
                break;
            case "3":
                distributeThree();
                break;
        }
        // Slot clicks are wired only here, after the adapter exists, because each select method
        // hands a list to it.
        mPlayer1.setOnClickListener(this::selectPosition1);
        mPlayer2.setOnClickListener(this::selectPosition2);
        mPlayer3.setOnClickListener(this::selectPosition3);
        mPlayer4.setOnClickListener(this::selectPosition4);
        mPlayer5.setOnClickListener(this::selectPosition5);
        mPlayer6.setOnClickListener(this::selectPosition6);
        mPlayer7.setOnClickListener(this::selectPosition7);
        mPlayer8.setOnClickListener(this::selectPosition8);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row clicks are only reported to VdsAgent; player details open from the row's
                // avatar instead.
                VdsAgent.onItemClick(this, parent, view, position, id);
                Player player = (Player) parent.getItemAtPosition(position);
            }
        });
    }

    /**
     * Highlights slot 1, clears the previous slot's highlight, shows list 1 and scrolls to the
     * slot's saved player. Tapping the slot already shown does nothing. The methods for slots 2 to
     * 7 follow the same steps with their own list and id.
     */
    final void selectPosition1(View view) {
        if (selectedPosition != 1) {
            mPlayer1.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer1;
            }
            selectedPosition = 1;
            adapter.setItems(positionPlayers1);
            scrollToPlayer(playerId1, positionPlayers1);
        }
    }

    final void selectPosition2(View view) {
        if (selectedPosition != 2) {
            mPlayer2.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer2;
            }
            selectedPosition = 2;
            // The list is set before scrolling so scrollToPlayer finds indexes in the same order
            // the adapter shows.
            adapter.setItems(positionPlayers2);
            scrollToPlayer(playerId2, positionPlayers2);
        }
    }

    final void selectPosition3(View view) {
        if (selectedPosition != 3) {
            mPlayer3.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer3;
            }
            selectedPosition = 3;
            adapter.setItems(positionPlayers3);
            scrollToPlayer(playerId3, positionPlayers3);
        }
    }

    final void selectPosition4(View view) {
        if (selectedPosition != 4) {
            mPlayer4.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer4;
            }
            selectedPosition = 4;
            adapter.setItems(positionPlayers4);
            scrollToPlayer(playerId4, positionPlayers4);
        }
    }

    final void selectPosition5(View view) {
        if (selectedPosition != 5) {
            mPlayer5.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer5;
            }
            selectedPosition = 5;
            adapter.setItems(positionPlayers5);
            scrollToPlayer(playerId5, positionPlayers5);
        }
    }

    final void selectPosition6(View view) {
        if (selectedPosition != 6) {
            mPlayer6.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer6;
            }
            selectedPosition = 6;
            // Slot 6 shows the combined list built from lists 1 and 2 in distributeThree.
            adapter.setItems(positionPlayers6);
            scrollToPlayer(playerId6, positionPlayers6);
        }
    }

    final void selectPosition7(View view) {
        if (selectedPosition != 7) {
            mPlayer7.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer7;
            }
            selectedPosition = 7;
            // Slot 7 shows the combined list built from lists 3, 4 and 5 in distributeThree.
            adapter.setItems(positionPlayers7);
            scrollToPlayer(playerId7, positionPlayers7);
        }
    }

    /**
     * Slot 8 shows allPlayers, so every player is a candidate there, whatever their position
     * value.
     */
    final void selectPosition8(View view) {
        if (selectedPosition != 8) {
            mPlayer8.setBackgroundColor(Color.parseColor("#465efe"));
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.TRANSPARENT);
                selectedView = mPlayer8;
            }
            selectedPosition = 8;
            adapter.setItems(allPlayers);
            scrollToPlayer(playerId8, allPlayers);
        }
    }

    /**
     * Copies each player's season score into points and late score into rebounds, then puts every
     * player into list 3 in descending season order. For example, season 30.5 and late 12.0 give
     * points 30.5 and rebounds 12.0. A player missing from a stats map keeps whatever value that
     * field already had.
     */
    private void distributeOne() {

        for (int i = 0; i < allPlayers.size(); i++) {
            Player player = allPlayers.get(i);
            // Both stats maps are keyed by player id.
            PlayerStats p1 = teamStats.data.lateStats.get(player.id);
            PlayerStats p2 = teamStats.data.seasonStats.get(player.id);
            if (p2 != null) {
                player.points = p2.onfire;
            }

            if (p1 != null) {
                player.rebounds = p1.onfire;
            }
            positionPlayers3.add(player);
        }
        Collections.sort(positionPlayers3, RealTimeLineUpActivity::compareByPoints9);
        adapter.setItems(positionPlayers3);
    }

    /**
     * Copies scores as in distributeOne, then buckets players by position 1 to 5; a player at
     * position 4 lands in list 4. A player with any other position value appears in no slot list.
     * List 1 is shown first, matching the default selectedPosition.
     */
    private void distributeTwo() {

        for (int i = 0; i < allPlayers.size(); i++) {
            Player player = allPlayers.get(i);
            PlayerStats p1 = teamStats.data.lateStats.get(player.id);
            PlayerStats p2 = teamStats.data.seasonStats.get(player.id);
            if (p2 != null) {
                player.points = p2.onfire;
            }

            if (p1 != null) {
                player.rebounds = p1.onfire;
            }
            switch (player.position) {
                case 1:
                    positionPlayers1.add(player);
                    break;
                case 2:
                    positionPlayers2.add(player);
                    break;
                case 3:
                    positionPlayers3.add(player);
                    break;
                case 4:
                    positionPlayers4.add(player);
                    break;
                case 5:
                    positionPlayers5.add(player);
                    break;
            }
        }

        Collections.sort(positionPlayers1, RealTimeLineUpActivity::compareByPoints10);
        Collections.sort(positionPlayers2, RealTimeLineUpActivity::compareByPoints11);
        Collections.sort(positionPlayers3, RealTimeLineUpActivity::compareByPoints12);
        Collections.sort(positionPlayers4, RealTimeLineUpActivity::compareByPoints13);
        Collections.sort(positionPlayers5, RealTimeLineUpActivity::compareByPoints14);

        adapter.setItems(positionPlayers1);
    }

    /**
     * Copies scores and buckets by position as in distributeTwo, then builds the two combined
     * lists and sorts all eight lists by season score, highest first.
     */
    private void distributeThree() {

        for (int i = 0; i < allPlayers.size(); i++) {
            Player player = allPlayers.get(i);
            PlayerStats p1 = teamStats.data.lateStats.get(player.id);
            PlayerStats p2 = teamStats.data.seasonStats.get(player.id);
            if (p2 != null) {
                player.points = p2.onfire;
            }

            if (p1 != null) {
                player.rebounds = p1.onfire;
            }
            switch (player.position) {
                case 1:
                    positionPlayers1.add(player);
                    break;
                case 2:
                    positionPlayers2.add(player);
                    break;
                case 3:
                    positionPlayers3.add(player);
                    break;
                case 4:
                    positionPlayers4.add(player);
                    break;
                case 5:
                    positionPlayers5.add(player);
                    break;
            }
        }
        // The combined lists are filled from the unsorted buckets. The order of adding does not
        // matter, because each list is sorted on its own below; three players in list 1 and four
        // in list 2 give seven in list 6.
        positionPlayers6.addAll(positionPlayers1);
        positionPlayers6.addAll(positionPlayers2);
        positionPlayers7.addAll(positionPlayers3);
        positionPlayers7.addAll(positionPlayers4);
        positionPlayers7.addAll(positionPlayers5);
        Collections.sort(positionPlayers1, RealTimeLineUpActivity::compareByPoints15);
        Collections.sort(positionPlayers2, RealTimeLineUpActivity::compareByPoints16);
        Collections.sort(positionPlayers3, RealTimeLineUpActivity::compareByPoints17);
        Collections.sort(positionPlayers4, RealTimeLineUpActivity::compareByPoints18);
        Collections.sort(positionPlayers5, RealTimeLineUpActivity::compareByPoints19);
        Collections.sort(positionPlayers6, RealTimeLineUpActivity::compareByPoints20);
        Collections.sort(positionPlayers7, RealTimeLineUpActivity::compareByPoints21);
        // allPlayers is sorted as well, because slot 8 shows it.
        Collections.sort(allPlayers, RealTimeLineUpActivity::compareByPoints22);

        adapter.setItems(positionPlayers1);
    }

    /**
     * Builds and shows the detail dialog for one player. It sizes and places the window, wires two
     * tabs that switch between stat rows and news, adds the stat rows and chart and the news
     * items, then sets name, avatar, position text and injury text.
     */
    private void showPlayerDialog(String id, String name, int position, String injury, StatsData statsData) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        final Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_player_info);
        window.setGravity(Gravity.TOP);
        // Width is the screen width minus 40dp and height is 80% of the screen height. On a 1080
        // by 1920 pixel screen at density 3, 40dp is 120px, giving 960 by 1536.
        window.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 40),
                (int) (ScreenUtils.getScreenHeight(activity) * 0.8));

        WindowManager.LayoutParams lp = window.getAttributes();
        // With top gravity, y moves the dialog 50dp down from the top edge.
        lp.y = DensityUtils.dpToPx(activity, 50);
        window.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }

        SimpleDraweeView avatarImg = (SimpleDraweeView) dialog.findViewById(R.id.dialog_avatar);
        TextView closeTxt = (TextView) dialog.findViewById(R.id.dialog_close);
        TextView nameTxt = (TextView) dialog.findViewById(R.id.dialog_name);
        TextView positionTxt = (TextView) dialog.findViewById(R.id.dialog_position);
        TextView injuryTxt = (TextView) dialog.findViewById(R.id.dialog_injury);
        ViewGroup dataContaner = (ViewGroup) dialog.findViewById(R.id.dialog_data_container);
        ViewGroup recentContainer = (ViewGroup) dialog.findViewById(R.id.dialog_recent_container);
        ViewGroup dataContainerTitle = (ViewGroup) dialog.findViewById(R.id.dialog_title_one);
        TextView noDataTxt = (TextView) dialog.findViewById(R.id.dialog_no_data);
        TextView dataTxt = (TextView) dialog.findViewById(R.id.dialog_data);
        TextView recentTxt = (TextView) dialog.findViewById(R.id.dialog_recent);
        // The data tab shows the stats container and its title and hides the news; the recent tab
        // does the reverse.
        dataTxt.setOnClickListener(v -> showDataView(dataContaner, dataContainerTitle, recentContainer, v));
        recentTxt.setOnClickListener(v -> showTitleView(dataContaner, dataContainerTitle, recentContainer, v));

        // statsData must not be null here; loadPlayerInfo passes the response data straight
        // through.
        addStatsRows(statsData.boxscoreList, statsData.seasonStats, statsData.vsBoxscoreList, dataContaner);
        // With no news the placeholder shows. Otherwise one inflated view per item is appended in
        // list order.
        if (statsData.newsList == null || statsData.newsList.size() == 0) {
            noDataTxt.setVisibility(View.VISIBLE);
        } else {
            noDataTxt.setVisibility(View.GONE);
            for (int i = 0; i < statsData.newsList.size(); i++) {
                NewsItem newsItem = statsData.newsList.get(i);
                recentContainer.addView(createNewsView(newsItem));
            }
        }
        closeTxt.setOnClickListener(v -> dismissDialog(dialog, v));
        nameTxt.setText(name);
        String imgUrl = String.format("http://cdn.hoops.example/stats/playerimages/%s.png", id);
        avatarImg.setImageURI(Uri.parse(imgUrl));
        String positionString = "";
        // Positions 1 to 5 map to a label; any other value leaves the text empty.
        switch (position) {
            case 1:
                positionString = "控球后卫";
                break;
            case 2:
                positionString = "得分后卫";
                break;
            case 3:
                positionString = "小前锋";
                break;
            case 4:
                positionString = "大前锋";
                break;
            case 5:
                positionString = "中锋";
                break;
        }
        positionTxt.setText(positionString);

        // An empty value, "NO" or "None" counts as no injury, the same test the list rows use for
        // the injury icon.
        if (TextUtils.isEmpty(injury) || "NO".equals(injury) || "None".equals(injury)) {
            injuryTxt.setText("无伤");
        } else {
            injuryTxt.setText(injury);
        }
    }

    /**
     * Shows the stats rows and their title and hides the news; the clicked view is not used.
     */
    static void showDataView(ViewGroup dataContaner, ViewGroup dataContainerTitle, ViewGroup recentContainer, View view1) {
        dataContaner.setVisibility(View.VISIBLE);
        dataContainerTitle.setVisibility(View.VISIBLE);
        recentContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the stats rows and their title and shows the news; the clicked view is not used.
     */
    static void showTitleView(ViewGroup dataContaner, ViewGroup dataContainerTitle, ViewGroup recentContainer, View view2) {
        dataContaner.setVisibility(View.GONE);
        dataContainerTitle.setVisibility(View.GONE);
        recentContainer.setVisibility(View.VISIBLE);
    }

    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Inflates one news row with its date, title and HTML-rendered content. createTime is read
     * directly as milliseconds since the epoch, unlike matchStartTime in addStatsRows, which is
     * scaled up from seconds.
     */
    private View createNewsView(NewsItem newsItem) {
        View newsView = LayoutInflater.from(activity).inflate(R.layout.dialog_player_recent_data, null, false);
        TextView title = (TextView) newsView.findViewById(R.id.recent_data_title);
        TextView time = (TextView) newsView.findViewById(R.id.recent_data_time);
        TextView content = (TextView) newsView.findViewById(R.id.recent_data_content);
        time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(newsItem.createTime)));
        title.setText(newsItem.title);
        content.setText(Html.fromHtml(newsItem.content));
        return newsView;
    }

    /**
     * Appends sections to the container in a fixed order. First come rows against an opponent
     * under a title naming entry 0's team, then the first box score under its own dated heading,
     * then the remaining box scores under another heading, then the first season row, and last the
     * chart. Each section is skipped when its list is null or empty, except the chart, which is
     * always added.
     */
    private void addStatsRows(List<BoxScore> boxScore, List<SeasonStats> seasonStats, List<BoxScore> vsboxScore, ViewGroup dataContaner) {
        if (vsboxScore != null && vsboxScore.size() != 0) {
            TextView title = new TextView(activity);
            // The heading names only entry 0's opposing team, whatever the other entries hold.
            title.setText(String.format("    对阵%s统计", vsboxScore.get(0).vsTeamName));
            title.setTextColor(Color.WHITE);
            title.setTextSize(12);
            dataContaner.addView(title);
            for (int i = 0; i < vsboxScore.size(); i++) {
                BoxScore box = vsboxScore.get(i);
                View view = createBoxScoreRow(box, dataContaner);
                view.setBackgroundColor(Color.parseColor("#4b4b4b"));
                dataContaner.addView(view);
            }
        }
        if (boxScore != null && boxScore.size() != 0) {
            // Entry 0 gets its own colour. Its row is built first but added after the heading, so
            // the heading sits above it.
            View view = createBoxScoreRow(boxScore.get(0), dataContaner);
            view.setBackgroundColor(Color.parseColor("#4990e1"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            TextView recent = new TextView(activity);
            // matchStartTime is scaled from seconds to milliseconds; 1,500,000,000 becomes
            // 1,500,000,000,000. The long literal keeps the multiplication in long arithmetic, so
            // large values do not overflow int.
            recent.setText(String.format("    最近一场(%s)", sdf.format(new Date(boxScore.get(0).matchStartTime * 1000L))));
            recent.setTextColor(Color.WHITE);
            recent.setTextSize(12);
            dataContaner.addView(recent);
            dataContaner.addView(view);
        }
        // Entries from index 1 onward fill this section. A single-entry list skips it, and a list
        // of four gives the highlighted row above plus three rows here.
        if (boxScore != null && boxScore.size() > 1) {
            TextView title = new TextView(activity);
            title.setText("    近五场");
            title.setTextColor(Color.WHITE);
            title.setTextSize(12);
            dataContaner.addView(title);
            for (int i = 1; i < boxScore.size(); i++) {
                BoxScore box = boxScore.get(i);
                View view = createBoxScoreRow(box, dataContaner);
                view.setBackgroundColor(Color.parseColor("#4b4b4b"));
                dataContaner.addView(view);
            }
        }
        if (seasonStats != null && seasonStats.size() != 0) {
            TextView title = new TextView(activity);
            title.setText("    赛季场均");
            title.setTextColor(Color.WHITE);
            title.setTextSize(12);
            dataContaner.addView(title);
            // Only the first season entry is shown.
            View view = createSeasonRow(seasonStats.get(0), dataContaner);
            view.setBackgroundColor(Color.parseColor("#4b4b4b"));
            dataContaner.addView(view);
        }
        // The chart must come last because addChart reverses boxScore in place; the rows above
        // have already read the list in its original order.
        addChart(boxScore, dataContaner);
    }

    /**
     * Plots one filled line with straight segments. Each box score becomes one point, with x as
     * its index after the list is reversed and y as its onfireIndex, labelled with that value. A
     * null or empty list still adds a chart view with no points.
     */
    private void addChart(List<BoxScore> boxScore, ViewGroup dataContainer) {
        if (boxScore != null) {
            // The reversal changes the caller's list. Values 12.5, 20.0 and 8.0 are plotted as 8.0
            // at x 0, 20.0 at x 1 and 12.5 at x 2.
            Collections.reverse(boxScore);
        }
        // The container is given as parent so layout params apply, but the view is not attached;
        // addView at the end attaches it.
        View convertview = LayoutInflater.from(activity).inflate(R.layout.linechart_view, dataContainer, false);
        LineChartView lineChartView = (LineChartView) convertview.findViewById(R.id.line_chart);
        List<PointValue> pointValues = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        if (boxScore != null && boxScore.size() != 0) {
            for (int i = 0; i < boxScore.size(); i++) {
                float point = boxScore.get(i).onfireIndex;

                pointValues.add(new PointValue(i, point).setLabel(String.valueOf(point)));
            }
        }

        Line line = new Line(pointValues);
        line.setCubic(false);
        line.setFilled(true);
        line.setPointRadius(3);
        line.setStrokeWidth(1);
        line.setHasLabels(true);
        line.setColor(Color.parseColor("#0071c7"));

        lines.add(line);
        LineChartData data = new LineChartData(lines);
        lineChartView.setLineChartData(data);

        dataContainer.addView(convertview);
    }

    /**
     * Fills one stats row from a box score by child position. Children 0 to 6 of data_container
     * take points, rebounds, assists, steals, blocks, turnovers and the index, so the layout must
     * keep at least seven TextViews in that order, since getChildAt returns null past the last
     * child. The caller adds the returned row.
     */
    private View createBoxScoreRow(BoxScore boxScore, ViewGroup dataContaner) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_data_item, dataContaner, false);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.data_container);
        TextView pointsPer = (TextView) container.getChildAt(0);
        pointsPer.setText(boxScore.points);
        TextView reboundPer = (TextView) container.getChildAt(1);
        reboundPer.setText(boxScore.rebounds);
        TextView assistPer = (TextView) container.getChildAt(2);
        assistPer.setText(boxScore.assists);
        TextView stealPer = (TextView) container.getChildAt(3);
        stealPer.setText(boxScore.steals);
        TextView blockPer = (TextView) container.getChildAt(4);
        blockPer.setText(boxScore.blocks);
        TextView turnoverPer = (TextView) container.getChildAt(5);
        turnoverPer.setText(boxScore.turnovers);
        TextView indexPer = (TextView) container.getChildAt(6);
        // onfireIndex is turned into text by string concatenation.
        indexPer.setText(boxScore.onfireIndex + "");
        return view;
    }

    /**
     * Uses the same layout and child order as createBoxScoreRow, filled from season averages; the
     * caller adds the returned row.
     */
    private View createSeasonRow(SeasonStats seasonStats, ViewGroup dataContaner) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_data_item, dataContaner, false);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.data_container);
        TextView pointsPer = (TextView) container.getChildAt(0);
        pointsPer.setText(seasonStats.pts);
        TextView reboundPer = (TextView) container.getChildAt(1);
        reboundPer.setText(seasonStats.reb);
        TextView assistPer = (TextView) container.getChildAt(2);
        assistPer.setText(seasonStats.ast);
        TextView stealPer = (TextView) container.getChildAt(3);
        stealPer.setText(seasonStats.stl);
        TextView blockPer = (TextView) container.getChildAt(4);
        blockPer.setText(seasonStats.blk);
        TextView turnoverPer = (TextView) container.getChildAt(5);
        turnoverPer.setText(seasonStats.tov);
        TextView indexPer = (TextView) container.getChildAt(6);
        indexPer.setText(seasonStats.onfire);
        return view;
    }

    /**
     * Fetches one player's stats for the current date and opens the dialog only on success; a
     * failed response shows nothing. Name, position and injury come from the list row rather than
     * from the response.
     */
    private void loadPlayerInfo(final String id, final String name, final int position, final String injury) {
        apiService.getPlayerInfo(id, dateNum).enqueue(
                new ApiCallback<StatsResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<StatsResponse> response) {
                        if (response.isSuccessful()) {
                            StatsResponse statsResponse = response.getData();
                            StatsData statsData = statsResponse.data;
                            showPlayerDialog(id, name, position, injury, statsData);
                        }
                    }
                }
        );
    }

    /**
     * Splits the saved ids on commas and binds them to slots by count: one id goes to slot 3, five
     * to slots 1 to 5, eight to slots 1 to 8, and any other count binds nothing. String.split
     * drops trailing empty pieces, so "a,b,c,d,e," still yields five ids.
     */
    private void setupPlayers(String playerIds) {
        String[] ids = playerIds.split(",");
        switch (ids.length) {
            case 1:
                bindPlayerSlot(ids[0], mPlayer3, 3);
                break;
            case 5:
                bindPlayerSlot(ids[0], mPlayer1, 1);
                bindPlayerSlot(ids[1], mPlayer2, 2);
                bindPlayerSlot(ids[2], mPlayer3, 3);
                bindPlayerSlot(ids[3], mPlayer4, 4);
                bindPlayerSlot(ids[4], mPlayer5, 5);
                break;
            case 8:
                bindPlayerSlot(ids[0], mPlayer1, 1);
                bindPlayerSlot(ids[1], mPlayer2, 2);
                bindPlayerSlot(ids[2], mPlayer3, 3);
                bindPlayerSlot(ids[3], mPlayer4, 4);
                bindPlayerSlot(ids[4], mPlayer5, 5);
                bindPlayerSlot(ids[5], mPlayer6, 6);
                bindPlayerSlot(ids[6], mPlayer7, 7);
                bindPlayerSlot(ids[7], mPlayer8, 8);
                break;
        }
    }

    /**
     * Fills a slot card with the player's avatar, last name and late score, and records the id and
     * score for that slot.
     */
    private void bindPlayerSlot(String id, View view, int position) {
        SimpleDraweeView playerAvatar = (SimpleDraweeView) view.findViewById(R.id.player_avatar);
        TextView playerName = (TextView) view.findViewById(R.id.player_name);
        TextView playerScore = (TextView) view.findViewById(R.id.player_score);

        String imgUrl = String.format("http://cdn.hoops.example/stats/playerimages/%s.png", id);
        playerAvatar.setImageURI(Uri.parse(imgUrl));

        // Every player is checked, so with duplicate ids the last match's name wins. With no match
        // the card keeps the text it already had.
        for (Player player :
                allPlayers) {
            if (id.equals(player.id)) {
                playerName.setText(player.lastName);
            }
        }

        // The score comes from the late stats only; a player missing from that map scores 0 and
        // shows "0.0", while 23.46 shows "23.5".
        PlayerStats ps = teamStats.data.lateStats.get(id);
        float score = 0;
        if (ps != null) {
            score = ps.onfire;
        }

        playerScore.setText(String.format("%.1f", score));
        // The stored id is what scrollToPlayer looks for when this slot is selected later.
        switch (position) {
            case 1:
                playerId1 = id;
                score1 = score;
                break;
            case 2:
                playerId2 = id;
                score2 = score;
                break;
            case 3:
                playerId3 = id;
                score3 = score;
                break;
            case 4:
                playerId4 = id;
                score4 = score;
                break;
            case 5:
                playerId5 = id;
                score5 = score;
                break;
            case 6:
                playerId6 = id;
                score6 = score;
                break;
            case 7:
                playerId7 = id;
                score7 = score;
                break;
            case 8:
                playerId8 = id;
                score8 = score;
                break;
        }
    }

    /**
     * Scrolls the list to the first row whose id matches. "-1" skips scrolling, and an id not in
     * the list scrolls to row 0; an id at index 4 scrolls to row 4. The list passed must be the
     * one just handed to the adapter so the indexes line up.
     */
    private void scrollToPlayer(String id, List<Player> playerList) {
        if (!"-1".equals(id)) {
            int positionNum = 0;
            for (int i = 0; i < playerList.size(); i++) {
                if (playerList.get(i).id.equals(id)) {
                    positionNum = i;
                    break;
                }
            }
            mListView.smoothScrollToPosition(positionNum);
        }
    }

    /**
     * List adapter over its own copy of a slot's players; the activity swaps the content through
     * setItems whenever the slot or the sort order changes.
     */
    class RealTimeLineUpItemHandler extends BaseAdapter {
        List<Player> items = new ArrayList<>();

        /**
         * Copies the list instead of keeping it, so later changes to the source list stay off
         * screen until setItems runs again.
         */
        private void setItems(List<Player> itemList) {
            items.clear();
            items.addAll(itemList);
            RealTimeLineUpItemHandler.this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so they change whenever the list is re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new row gets a ViewHolder stored in its tag, and a reused row
            // takes its holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.layout_create_lineup_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Player player = (Player) getItem(position);
            // The avatar is requested by player id, using the same path pattern as the dialog and
            // the slot cards.
            viewHolder.avatarImg.setImageURI(Uri.parse(String.format("http://cdn.hoops.example/stats/playerimages/%s.png", player.id)));
            viewHolder.nameText.setText(player.lastName);
            // The team name is looked up in two steps, from player id to team id and then from
            // team id to name. It is left empty when no team id exists.
            String teamId = teamStats.data.teamIds.get(player.id);
            if (!TextUtils.isEmpty(teamId)) {
                String teamName = teamStats.data.teams.get(teamId);
                viewHolder.matchText.setText(teamName);
            } else {
                viewHolder.matchText.setText("");
            }
            // INVISIBLE keeps the icon's space, so the row layout does not shift between injured
            // and uninjured players.
            if (TextUtils.isEmpty(player.injury) || "None".equals(player.injury) || "NO".equals(player.injury)) {
                viewHolder.injuryImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.injuryImage.setVisibility(View.VISIBLE);
            }
            // rebounds holds the late score and points the season score, as set by the distribute
            // methods; 12.345 shows as "12.3".
            viewHolder.lateStatsText.setText(String.format("%.1f", player.rebounds));
            viewHolder.seasonStatsText.setText(String.format("%.1f", player.points));
            // The listener is set on every bind, so a recycled row opens the player it now shows
            // rather than an earlier one.
            viewHolder.avatarImg.setOnClickListener(v -> onAvatarClick(player, v));
            return convertView;
        }

        /**
         * Starts the stats request through the outer activity with this row's player details.
         */
        final void onAvatarClick(Player player, View view) {
            activity.loadPlayerInfo(player.id, player.lastName, player.position, player.injury);
        }
    }

    /**
     * Orders by points, highest first: comparing player2 with player1 reverses the natural order,
     * so 30.0 sorts before 25.0. Each compareByPoints method has this same body, and each
     * compareByRebounds method does the same on rebounds.
     */
    static int compareByPoints1(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    /**
     * Orders by rebounds, highest first, so 12.0 sorts before 9.5.
     */
    static int compareByRebounds1(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints2(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds2(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints3(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds3(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints4(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds4(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints5(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds5(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints6(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds6(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints7(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds7(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    static int compareByPoints8(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByRebounds8(Player player1, Player player2) {
        return ((Double) (player2.rebounds)).compareTo(player1.rebounds);
    }

    /**
     * Used only by distributeOne for list 3.
     */
    static int compareByPoints9(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    /**
     * Used by distributeTwo; the methods numbered 10 to 14 sort lists 1 to 5 in that order.
     */
    static int compareByPoints10(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints11(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints12(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints13(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints14(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    /**
     * Used by distributeThree; the methods numbered 15 to 22 sort lists 1 to 7 and then
     * allPlayers.
     */
    static int compareByPoints15(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints16(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints17(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints18(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints19(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints20(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints21(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    static int compareByPoints22(Player player1, Player player2) {
        return ((Double) (player2.points)).compareTo(player1.points);
    }

    /**
     * Holds the six row views, bound by ButterKnife in the constructor; getView reuses it through
     * the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.create_lineup_avatar)
        SimpleDraweeView avatarImg;
        @Bind(R.id.create_lineup_name)
        TextView nameText;
        @Bind(R.id.create_lineup_match)
        TextView matchText;
        @Bind(R.id.create_lineup_late_stats)
        TextView lateStatsText;
        @Bind(R.id.create_lineup_season_stats)
        TextView seasonStatsText;
        @Bind(R.id.create_lineup_is_injury)
        ImageView injuryImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
