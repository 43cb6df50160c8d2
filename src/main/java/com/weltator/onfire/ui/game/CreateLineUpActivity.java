/*
 * Lets the user fill a lineup of one, five or eight player slots for a game room, keeps its summed
 * value under a cap and sends it to the server. onCreate reads the mode and room data from the
 * intent, setupPlayerSlots shows the slots for that mode, and loadPlayers fetches the player pool;
 * its callback builds the per-slot lists, restores a saved lineup and wires the team filter and
 * auto-pick controls. Each slot keeps a chosen id ("-1" when empty) and a score, written by
 * selectPlayer, bindSelectedPlayer and the auto-pick result, after which the summed scores are
 * checked against maxOnfire. submitLineUp joins the ids in slot order and, on success, posts a
 * flag event and finishes.
 */
package com.weltator.onfire.ui.game;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Button;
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
import com.weltator.onfire.model.ShowShareResponse;
import com.weltator.onfire.model.StatsResponse;
import com.weltator.onfire.model.StringListResponse;
import com.weltator.onfire.model.TeamStatsResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.FlagHolder;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class CreateLineUpActivity extends ToolbarActivity {
  /**
   * Lineup mode read from the intent: "1" means one slot, "2" five slots, "3" eight slots. It
   * decides which slots are shown, which lists are built and how submitLineUp checks the
   * selection. A value matching none of these falls through every switch.
   */
  private String playerCount = "";
  //频道
  private String channel = "";
  /**
   * dateNum and roomId come from the intent and are passed unchanged into the API calls of this
   * screen.
   */
  private String dateNum = "";
  private String roomId = "";

  /**
   * Slot views in fixed order: 1 to 5 match player position codes 1 to 5, 6 is backcourt, 7
   * frontcourt and 8 any position. selectedTab and the slot arguments of bindSelectedPlayer use
   * the same numbering.
   */
  @Bind(R.id.layout_player1) View mPlayer1;
  @Bind(R.id.layout_player2) View mPlayer2;
  @Bind(R.id.layout_player3) View mPlayer3;
  @Bind(R.id.layout_player4) View mPlayer4;
  @Bind(R.id.layout_player5) View mPlayer5;
  @Bind(R.id.layout_player6) View mPlayer6;
  @Bind(R.id.layout_player7) View mPlayer7;
  @Bind(R.id.layout_player8) View mPlayer8;
  @Bind(R.id.create_lineup_two_player_container) ViewGroup mTwoPlayerContainer;
  @Bind(R.id.create_lineup_save_player) Button mSavePlayerButton;
  @Bind(R.id.create_lineup_max_onfire) TextView mMaxOnfireText;
  @Bind(R.id.create_lineup_listview) ListView mListView;
  @Bind(R.id.create_lineup_season) TextView mBySeasonText;
  @Bind(R.id.create_lineup_late) TextView mByLateText;
  @Bind(R.id.choice_player_auto) ImageView mChoicePlayerAutoImg;
  @Bind(R.id.choice_player_auto_text) TextView mChoicePlayerAutoTxt;

  /**
   * Shared by the load, auto-pick and save requests. Each response dismisses it and sets it to
   * null, and the null check there keeps a response from dismissing it twice.
   */
  Dialog loadingDialog;
  /**
   * Whole player pool from the server. Every position list is rebuilt from this list on each
   * filter or setup, never from another position list.
   */
  List<Player> allPlayers = new ArrayList<>();
  /**
   * Set only once the load succeeds. The adapter rows, selectPlayer, bindSelectedPlayer and the
   * populate methods all read its maps, so none of them may run before the load succeeds.
   */
  TeamStatsResponse lineUpData;
  ApiService api;

  /**
   * Filled by player position code 1 to 5. In one-slot mode only smallForwards is used, and it
   * then holds every player whatever the position.
   */
  private List<Player> pointGuards = new ArrayList<>();
  private List<Player> shootingGuards = new ArrayList<>();
  private List<Player> smallForwards = new ArrayList<>();
  private List<Player> powerForwards = new ArrayList<>();
  private List<Player> centers = new ArrayList<>();

  /**
   * Used only in eight-slot mode: backcourts joins codes 1 and 2, frontcourts joins codes 3 to 5,
   * and anyPosition holds every player, or only those on the filtered team.
   */
  private List<Player> backcourts = new ArrayList<>();
  private List<Player> frontcourts = new ArrayList<>();
  private List<Player> anyPosition = new ArrayList<>();

  /**
   * Chosen player id per slot, with "-1" meaning empty. submitLineUp refuses to send while any
   * slot the mode needs still holds "-1", and scrollToPlayer skips it.
   */
  private String selectedPointGuard = "-1";
  private String selectedShootingGuard = "-1";
  private String selectedSmallForward = "-1";
  private String selectedPowerForward = "-1";
  private String selectedCenter = "-1";
  private String selectedBackcourt = "-1";
  private String selectedFrontcourt ="-1";
  private String selectedAny = "-1";

  /**
   * Season onfire value of the player in each slot, 0 when the slot is empty or the player has no
   * season stats. All eight are summed and compared with maxOnfire after every change.
   */
  private float pointGuardScore = 0;
  private float shootingGuardScore = 0;
  private float smallForwardScore = 0;
  private float powerForwardScore = 0;
  private float centerScore = 0;
  private float backcourtScore = 0;
  private float frontcourtScore = 0;
  private float anyScore = 0;


  /**
   * Current slot, numbered 1 to 8 like the slots. It chooses which list the adapter shows and
   * which slot selectPlayer fills. It starts at 1, and one-slot mode sets it to 3.
   */
  private int selectedTab = 1;

  /**
   * Slot view currently highlighted. The slot click handlers clear its colour before moving the
   * highlight.
   */
  private View selectedSlot;

  private PlayerAdapter adapter;
  /**
   * Cap from the server response. The summed slot scores may not exceed it if saving is to stay
   * enabled.
   */
  float maxOnfire = 0;

  /**
   * True when the lists are ordered by the season value held in Player.points, false when they are
   * ordered by the recent value held in Player.rebounds.
   */
  private boolean seasonSortActive = true;

  /**
   * Team id chosen in the filter popup. The empty string means no filter.
   */
  String teamFilter = "";
  /**
   * Read from the intent and sent with the load and save requests.
   */
  private String concurrency = "";
  CreateLineUpActivity activity;

  /**
   * setContentView must come before ButterKnife.bind so the ids exist to be found. inject runs
   * before setupPlayerSlots because that method ends in loadPlayers and its api call.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_lineup);
    // Kept as a field so lambdas and inner classes can use the activity as their Context and call
    // its methods.
    activity = this;

    Intent intent = getIntent();
    ButterKnife.bind(this);

    playerCount = intent.getStringExtra("playerCount");
    channel = intent.getStringExtra("channel");
    dateNum = intent.getStringExtra("date_num");
    roomId = intent.getStringExtra("roomId");
    concurrency = intent.getStringExtra("concurrency");

    AppComponentProvider.getComponent().inject(this);

    setupPlayerSlots();
  }

  /**
   * Opens the loading dialog that the loadPlayers response later closes, hooks up the two sort
   * headers, then arranges the slots for the current mode.
   */
  private void setupPlayerSlots() {
    loadingDialog = ScreenUtils.showLoadingDialog(activity);

    mBySeasonText.setOnClickListener(this::onSeasonSortClick);
    mByLateText.setOnClickListener(this::onLateSortClick);

    // One-slot mode changes no visibility and only selects slot 3, so the adapter will show
    // smallForwards. Five-slot mode reveals slots 1, 2, 4 and 5 and labels slots 1 to 5; slot 3's
    // visibility stays as the layout sets it.
    switch (playerCount) {
      case "1":
        selectedTab = 3;
        selectedSlot = mPlayer3;
        break;

      case "2":
        selectedSlot = mPlayer1;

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

      case "3":
        selectedSlot = mPlayer1;

        // Eight-slot mode also shows the extra container and labels all eight slots, slots 6 to 8
        // with the combined-position names.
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

    // Highlights the starting slot. For an unknown mode selectedSlot stays null, so no slot is
    // highlighted.
    if (selectedSlot != null) {
      selectedSlot.setBackgroundColor(Color.parseColor("#465efe"));
    }

    loadPlayers();
  }

  /**
   * Does nothing if season order is already active. Otherwise it re-sorts all eight lists by
   * Player.points, highest first, and hands the current tab's list to the adapter again, because
   * setItems copies the list and sorting alone would not change the rows shown. Example: points
   * 12.5, 30.0, 18.2 come out as 30.0, 18.2, 12.5.
   */
  final void onSeasonSortClick(View v) {
    if (!seasonSortActive) {
      mBySeasonText.setTextAppearance(activity, R.style.text_bold);
      mByLateText.setTextAppearance(activity, R.style.text_normal);

      seasonSortActive = true;

      Collections.sort(pointGuards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
      Collections.sort(shootingGuards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
      Collections.sort(smallForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
      Collections.sort(powerForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
      Collections.sort(centers, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));

      Collections.sort(backcourts, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
      Collections.sort(frontcourts, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
      Collections.sort(anyPosition, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));

      switch (selectedTab) {
        case 1:
          adapter.setItems(pointGuards);
          break;

        case 2:
          adapter.setItems(shootingGuards);
          break;

        case 3:
          adapter.setItems(smallForwards);
          break;

        case 4:
          adapter.setItems(powerForwards);
          break;

        case 5:
          adapter.setItems(centers);
          break;

        case 6:
          adapter.setItems(backcourts);
          break;

        case 7:
          adapter.setItems(frontcourts);
          break;

        case 8:
          adapter.setItems(anyPosition);
          break;
      }
    }
  }

  /**
   * Mirror of onSeasonSortClick keyed on Player.rebounds, the recent value. It also requires the
   * adapter to exist, so a tap before loading finishes is ignored.
   */
  final void onLateSortClick(View v) {
    if (seasonSortActive && adapter != null) {
      mByLateText.setTextAppearance(activity, R.style.text_bold);
      mBySeasonText.setTextAppearance(activity, R.style.text_normal);

      seasonSortActive = false;

      Collections.sort(pointGuards, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));
      Collections.sort(shootingGuards, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));
      Collections.sort(smallForwards, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));
      Collections.sort(powerForwards, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));
      Collections.sort(centers, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));

      Collections.sort(backcourts, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));
      Collections.sort(frontcourts, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));
      Collections.sort(anyPosition, (p1, p2) -> Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds)));

      switch (selectedTab) {
        case 1:
          adapter.setItems(pointGuards);
          break;

        case 2:
          adapter.setItems(shootingGuards);
          break;

        case 3:
          adapter.setItems(smallForwards);
          break;

        case 4:
          adapter.setItems(powerForwards);
          break;

        case 5:
          adapter.setItems(centers);
          break;

        case 6:
          adapter.setItems(backcourts);
          break;

        case 7:
          adapter.setItems(frontcourts);
          break;

        case 8:
          adapter.setItems(anyPosition);
          break;
      }

      adapter.notifyDataSetChanged();

    }
  }

  /**
   * Requests the pool with its season and recent stats. Setup of the lists and controls happens in
   * the callback, so nothing list-related exists until the response arrives.
   */
  private void loadPlayers() {

    ApiCallback<TeamStatsResponse> callback = new ApiCallback<TeamStatsResponse>() {
      @Override public void handleResponse(ApiResponse<TeamStatsResponse> response) {
        // On success the order matters: lineUpData and allPlayers must be set before setupAdapter
        // builds lists from them, and restoreSelection must run after the adapter exists.
        if (response.isSuccessful()) {
          lineUpData = response.getData();

          maxOnfire = lineUpData.data.maxOnFire;
          // Shows the full cap with two decimals, e.g. 100 becomes "100.00", until a selection
          // replaces it with the remaining or excess amount.
          mMaxOnfireText.setText(String.format("工资帽: %.2f", maxOnfire));
          // Appends rather than replaces. The pool starts empty because loadPlayers runs once per
          // activity.
          allPlayers.addAll(lineUpData.data.players);

          TextView rightMenu = getRightMenu();
          rightMenu.setText("筛选");
          rightMenu.setTextSize(15.0f);
          rightMenu.setVisibility(View.VISIBLE);
          // The toolbar's right text becomes the team filter button only once team data exists for
          // the popup to list.
          rightMenu.setOnClickListener(v -> showTeamFilter(rightMenu, v));

          mChoicePlayerAutoImg.setOnClickListener(activity::onAutoChoiceClick);
          mChoicePlayerAutoTxt.setOnClickListener(activity::onAutoChoiceClick);

          setupAdapter();

          // A lineup saved earlier arrives as comma-separated ids and is put back into the slots.
          // Its absence or an empty id string leaves every slot empty.
          if (lineUpData.data.lineup != null
            && !TextUtils.isEmpty(lineUpData.data.lineup.playerIds)) {
            restoreSelection(lineUpData.data.lineup.playerIds);
          }

          showAutoTipsIfNeeded();
        } else {
          ToastUtils.showToastMessage(activity, response.getErrorMessage());
        }

        // The dialog is closed whether or not the load succeeded.
        if (loadingDialog != null) {
          loadingDialog.dismiss();
          loadingDialog = null;
        }
      }
    };

    // 获取每个队员的赛季战况以及近期战况的战况数据
    api.getMatchPlayers(dateNum, channel, playerCount, roomId, "1",concurrency)
      .enqueue(callback);
  }

  /**
   * Lists the teams from the loaded data. A chosen team id becomes teamFilter, and refreshList
   * rebuilds every list with that filter.
   */
  final void showTeamFilter(TextView rightMenu, View v) {
    TeamFilterPopup popup = new TeamFilterPopup(activity);
    popup.show(rightMenu, lineUpData.data.teams, new TeamFilterPopup.OnItemSelectedListener() {
      @Override public void onSelected(String teamId) {
        teamFilter = teamId;
        refreshList();
      }
    });
  }

  /**
   * Keeps the loading dialog up until requestAutoChoice's response dismisses it.
   */
  final void onAutoChoiceClick(View v) {
    loadingDialog = ScreenUtils.showLoadingDialog(activity);
    requestAutoChoice();
  }

  /**
   * Builds the adapter and fills it for the current mode, then attaches the slot, row and save
   * listeners. Because they are attached only here, after data has loaded, slot taps before that
   * do nothing.
   */
  final void setupAdapter() {
    adapter = new PlayerAdapter();
    mListView.setAdapter(adapter);

    switch (playerCount) {
      case "1":
        populateOnePosition();
        break;
      case "2":
        populateFivePositions();
        break;
      case "3":
        populateEightPositions();
        break;
    }

    mPlayer1.setOnClickListener(this::onPlayer1Click);
    mPlayer2.setOnClickListener(this::onPlayer2Click);
    mPlayer3.setOnClickListener(this::onPlayer3Click);
    mPlayer4.setOnClickListener(this::onPlayer4Click);
    mPlayer5.setOnClickListener(this::onPlayer5Click);
    mPlayer6.setOnClickListener(this::onPlayer6Click);
    mPlayer7.setOnClickListener(this::onPlayer7Click);
    mPlayer8.setOnClickListener(this::onPlayer8Click);

    // A row tap puts that row's player into the slot of the current tab.
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override @Instrumented
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the click to the instrumentation hook before handling it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        Player player = (Player) parent.getItemAtPosition(position);
        selectPlayer(player);
      }
    });

    mSavePlayerButton.setOnClickListener(this::onSaveClick);
  }

  /**
   * Switches to slot 1: highlights it, clears the previous highlight, shows pointGuards and
   * scrolls to the chosen point guard. Tapping the slot already active does nothing.
   * onPlayer2Click to onPlayer8Click repeat this with their own slot, tab number, list and
   * selected id.
   */
  final void onPlayer1Click(View v) {
    if (selectedTab != 1) {
      mPlayer1.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer1;
      }

      selectedTab = 1;
      adapter.setItems(pointGuards);
      scrollToPlayer(selectedPointGuard, pointGuards);
    }
  }

  final void onPlayer2Click(View v) {
    if (selectedTab != 2) {
      mPlayer2.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer2;
      }

      selectedTab = 2;
      adapter.setItems(shootingGuards);
      scrollToPlayer(selectedShootingGuard, shootingGuards);
    }
  }

  final void onPlayer3Click(View v) {
    if (selectedTab != 3) {
      mPlayer3.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer3;
      }

      selectedTab = 3;
      adapter.setItems(smallForwards);
      scrollToPlayer(selectedSmallForward, smallForwards);
    }
  }

  final void onPlayer4Click(View v) {
    if (selectedTab != 4) {
      mPlayer4.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer4;
      }

      selectedTab = 4;
      adapter.setItems(powerForwards);
      scrollToPlayer(selectedPowerForward, powerForwards);
    }
  }

  final void onPlayer5Click(View v) {
    if (selectedTab != 5) {
      mPlayer5.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer5;
      }

      selectedTab = 5;
      adapter.setItems(centers);
      scrollToPlayer(selectedCenter, centers);
    }
  }

  final void onPlayer6Click(View v) {
    if (selectedTab != 6) {
      mPlayer6.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer6;
      }

      selectedTab = 6;
      adapter.setItems(backcourts);
      scrollToPlayer(selectedBackcourt, backcourts);
    }
  }

  final void onPlayer7Click(View v) {
    if (selectedTab != 7) {
      mPlayer7.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer7;
      }

      selectedTab = 7;
      adapter.setItems(frontcourts);
      scrollToPlayer(selectedFrontcourt, frontcourts);
    }
  }

  final void onPlayer8Click(View v) {
    if (selectedTab != 8) {
      mPlayer8.setBackgroundColor(Color.parseColor("#465efe"));

      if (selectedSlot != null) {
        selectedSlot.setBackgroundColor(Color.TRANSPARENT);
        selectedSlot = mPlayer8;
      }

      selectedTab = 8;
      adapter.setItems(anyPosition);
      scrollToPlayer(selectedAny, anyPosition);
    }
  }

  final void onSaveClick(View v) {
    // Records an analytics event before the lineup is checked, so the event fires even when
    // submitLineUp rejects the selection.
    MobclickAgent.onEvent(activity, "game_create");
    submitLineUp();
  }

  /**
   * Scrolls the list to the row holding playerId. If the id is not in the list, index stays 0 and
   * the list scrolls to the top. Example: the id found at position 4 scrolls to row 4.
   */
  private void scrollToPlayer(String playerId, List<Player> players) {
    if (!"-1".equals(playerId)) {
      int index = 0;
      for (int i = 0; i < players.size(); i++) {
        if (players.get(i).id.equals(playerId)) {
          index = i;
          break;
        }
      }

      mListView.smoothScrollToPosition(index);
    }
  }

  /**
   * Checks that every slot the mode needs is filled, builds the comma-separated ids and sends
   * them. A missing pick shows a toast and returns before any request is made. Any other
   * playerCount reaches the request with an empty selection.
   */
  private void submitLineUp() {
    String selection = "";
    if ("1".equals(playerCount)) {
      if ("-1".equals(selectedSmallForward)) {
        ToastUtils.showToastMessage(activity, "请选择球员");
        return;
      }
      // One-slot mode sends only the slot 3 id, with no commas.
      selection = selectedSmallForward;
    } else if ("2".equals(playerCount)) {
      if ("-1".equals(selectedPointGuard)
        || "-1".equals(selectedShootingGuard)
        || "-1".equals(selectedSmallForward)
        || "-1".equals(selectedPowerForward)
        || "-1".equals(selectedCenter)) {
        ToastUtils.showToastMessage(activity, "每个球员选项都必须选择");
        return;
      }
      // Ids go in slot order 1 to 5, for example "a,b,c,d,e". restoreSelection reads a saved
      // lineup back in this same order.
      selection = selectedPointGuard
        + ","
        + selectedShootingGuard
        + ","
        + selectedSmallForward
        + ","
        + selectedPowerForward
        + ","
        + selectedCenter;
    } else if ("3".equals(playerCount)) {
      if ("-1".equals(selectedPointGuard)
        || "-1".equals(selectedShootingGuard)
        || "-1".equals(selectedSmallForward)
        || "-1".equals(selectedPowerForward)
        || "-1".equals(selectedCenter)
        || "-1".equals(selectedBackcourt)
        || "-1".equals(selectedFrontcourt)
        || "-1".equals(selectedAny)) {
        ToastUtils.showToastMessage(activity, "每个球员选项都必须选择");
        return;
      }
      // Eight ids in slot order 1 to 8, matching the eight-element case of restoreSelection and
      // applyAutoSelection.
      selection = selectedPointGuard
        + ","
        + selectedShootingGuard
        + ","
        + selectedSmallForward
        + ","
        + selectedPowerForward
        + ","
        + selectedCenter
        + ","
        + selectedBackcourt
        + ","
        + selectedFrontcourt
        + ","
        + selectedAny;
    }

    loadingDialog = ScreenUtils.showLoadingDialog(activity);
    api.createLineup(roomId, selection, dateNum,concurrency)
      .enqueue(new ApiCallback<ShowShareResponse>() {
        @Override public void handleResponse(ApiResponse<ShowShareResponse> response) {
          if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
          }

          // On success the showShare value from the response goes out in a FlagHolder on the
          // default EventBus, then the activity closes. On failure the screen stays open with the
          // server's message.
          if (response.isSuccessful()) {
            ToastUtils.showToastMessage(activity, "操作成功");
            FlagHolder holder = new FlagHolder();
            holder.flag = response.getData().showShare;

            EventBus.getDefault().post(holder);

            activity.finish();
          } else {
            ToastUtils.showToastMessage(activity, response.getErrorMessage());
          }
        }
      });
  }

  /**
   * One entry of the auto-pick request. The Gson names map the fields to the JSON keys playerid,
   * pos and onfire, and all three values are strings.
   */
  private class LineUpPlayer {
    @com.google.gson.annotations.SerializedName("playerid") String playerId;
    @com.google.gson.annotations.SerializedName("pos") String position;
    @com.google.gson.annotations.SerializedName("onfire") String onfire;

    public LineUpPlayer(String playerId, String position, String onfire) {
      this.playerId = playerId;
      this.position = position;
      this.onfire = onfire;
    }
  }

  /**
   * Gson serializes this as an object holding a players array, e.g.
   * {"players":[{"playerid":"7","pos":"3","onfire":"25.4"}]}.
   */
  private class LineUpRequest {
    @com.google.gson.annotations.SerializedName("players") List<LineUpPlayer> players = new ArrayList<>();
  }

  /**
   * One-slot mode puts every player, whatever the position, into smallForwards, after the team
   * filter. Each Player also gets its season onfire copied into points and its recent onfire into
   * rebounds. A player missing from a stats map keeps whatever value that field already held.
   */
  private void populateOnePosition() {
    smallForwards.clear();
    for (int i = 0; i < allPlayers.size(); i++) {
      Player player = allPlayers.get(i);

      PlayerStats lateStats =  lineUpData.data.lateStats.get(player.id);
      PlayerStats seasonStats = lineUpData.data.seasonStats.get(player.id);
      String teamId = lineUpData.data.teamIds.get(player.id);

      if (seasonStats != null) {
        player.points = seasonStats.onfire;
      }

      if (lateStats != null) {
        player.rebounds = lateStats.onfire;
      }

      // An empty filter admits everyone. Otherwise the player's team id from teamIds must equal
      // the filter, so a player with no team id is left out whenever a filter is set.
      if ("".equals(teamFilter)) {
        smallForwards.add(player);
      } else if (teamFilter.equals(teamId)) {
        smallForwards.add(player);
      }
    }

    // The list is always rebuilt in season order, which is why refreshList resets the sort headers
    // to season.
    Collections.sort(smallForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    adapter.setItems(smallForwards);
  }

  /**
   * Five-slot mode sorts players into the five position lists by position code, after the team
   * filter. A code outside 1 to 5 drops the player entirely.
   */
  private void populateFivePositions() {
    pointGuards.clear();
    shootingGuards.clear();
    smallForwards.clear();
    powerForwards.clear();
    centers.clear();

    for (int i = 0; i < allPlayers.size(); i++) {
      Player player = allPlayers.get(i);

      PlayerStats lateStats = lineUpData.data.lateStats.get(player.id);
      PlayerStats seasonStats = lineUpData.data.seasonStats.get(player.id);
      String teamId = lineUpData.data.teamIds.get(player.id);

      if (seasonStats != null) {
        player.points = seasonStats.onfire;
      }

      if (lateStats != null) {
        player.rebounds = lateStats.onfire;
      }

      switch (player.position) {
        case 1:
          if ("".equals(teamFilter)) {
            pointGuards.add(player);
          } else if (teamFilter.equals(teamId)) {
            pointGuards.add(player);
          }
          break;

        case 2:
          if ("".equals(teamFilter)) {
            shootingGuards.add(player);
          } else if (teamFilter.equals(teamId)) {
            shootingGuards.add(player);
          }
          break;

        case 3:
          if ("".equals(teamFilter)) {
            smallForwards.add(player);
          } else if (teamFilter.equals(teamId)) {
            smallForwards.add(player);
          }
          break;

        case 4:
          if ("".equals(teamFilter)) {
            powerForwards.add(player);
          } else if (teamFilter.equals(teamId)) {
            powerForwards.add(player);
          }
          break;

        case 5:
          if ("".equals(teamFilter)) {
            centers.add(player);
          } else if (teamFilter.equals(teamId)) {
            centers.add(player);
          }
          break;
      }
    }

    Collections.sort(pointGuards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(shootingGuards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(smallForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(powerForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(centers, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));

    // Shows the list for the current tab. Only tabs 1 to 5 are used in this mode, and the combined
    // lists are not built here.
    switch (selectedTab) {
      case 1:
        adapter.setItems(pointGuards);
        break;

      case 2:
        adapter.setItems(shootingGuards);
        break;

      case 3:
        adapter.setItems(smallForwards);
        break;

      case 4:
        adapter.setItems(powerForwards);
        break;

      case 5:
        adapter.setItems(centers);
        break;

      case 6:
        adapter.setItems(backcourts);
        break;

      case 7:
        adapter.setItems(frontcourts);
        break;

      case 8:
        adapter.setItems(anyPosition);
        break;
    }
  }

  /**
   * Eight-slot mode: the same per-position split as populateFivePositions, plus the combined
   * backcourt, frontcourt and any lists. Every list is cleared first so repeated filtering does
   * not pile up duplicates.
   */
  private void populateEightPositions() {
    pointGuards.clear();
    shootingGuards.clear();
    smallForwards.clear();
    powerForwards.clear();
    centers.clear();
    backcourts.clear();
    frontcourts.clear();
    anyPosition.clear();

    for (int i = 0; i < allPlayers.size(); i++) {
      Player player =  allPlayers.get(i);

      PlayerStats lateStats = lineUpData.data.lateStats.get(player.id);
      PlayerStats seasonStats =  lineUpData.data.seasonStats.get(player.id);
      String teamId = lineUpData.data.teamIds.get(player.id);

      if (seasonStats != null) {
        player.points = seasonStats.onfire;
      }

      if (lateStats != null) {
        player.rebounds = lateStats.onfire;
      }

      switch (player.position) {
        case 1:
          if ("".equals(teamFilter)) {
            pointGuards.add(player);
          } else if (teamFilter.equals(teamId)) {
            pointGuards.add(player);
          }
          break;

        case 2:
          if ("".equals(teamFilter)) {
            shootingGuards.add(player);
          } else if (teamFilter.equals(teamId)) {
            shootingGuards.add(player);
          }
          break;

        case 3:
          if ("".equals(teamFilter)) {
            smallForwards.add(player);
          } else if (teamFilter.equals(teamId)) {
            smallForwards.add(player);
          }
          break;

        case 4:
          if ("".equals(teamFilter)) {
            powerForwards.add(player);
          } else if (teamFilter.equals(teamId)) {
            powerForwards.add(player);
          }
          break;

        case 5:
          if ("".equals(teamFilter)) {
            centers.add(player);
          } else if (teamFilter.equals(teamId)) {
            centers.add(player);
          }
          break;
      }
    }

    // The combined lists copy the already filtered position lists, so they follow the team filter
    // too. They are filled before sorting, and since every list is sorted afterwards, the order of
    // these additions does not matter.
    backcourts.addAll(pointGuards);
    backcourts.addAll(shootingGuards);

    frontcourts.addAll(smallForwards);
    frontcourts.addAll(powerForwards);
    frontcourts.addAll(centers);

    // With no filter, anyPosition takes the whole pool, including players whose code is outside 1
    // to 5. With a filter it is the union of the five filtered lists.
    if ("".equals(teamFilter)) {
      anyPosition.addAll(allPlayers);
    } else {
      anyPosition.addAll(pointGuards);
      anyPosition.addAll(shootingGuards);
      anyPosition.addAll(smallForwards);
      anyPosition.addAll(powerForwards);
      anyPosition.addAll(centers);
    }

    Collections.sort(pointGuards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(shootingGuards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(smallForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(powerForwards, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(centers, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));

    Collections.sort(backcourts, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(frontcourts, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));
    Collections.sort(anyPosition, (p1, p2) -> Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points)));

    switch (selectedTab) {
      case 1:
        adapter.setItems(pointGuards);
        break;

      case 2:
        adapter.setItems(shootingGuards);
        break;

      case 3:
        adapter.setItems(smallForwards);
        break;

      case 4:
        adapter.setItems(powerForwards);
        break;

      case 5:
        adapter.setItems(centers);
        break;

      case 6:
        adapter.setItems(backcourts);
        break;

      case 7:
        adapter.setItems(frontcourts);
        break;

      case 8:
        adapter.setItems(anyPosition);
        break;
    }

  }

  /**
   * Fills the current tab's slot with the tapped player, but refuses a player already held in an
   * overlapping slot. Slots 1 and 2 check backcourt and any; slots 3 to 5 check frontcourt and
   * any; slot 6 checks both guards and any; slot 7 checks the forwards, the center and any; slot 8
   * checks all seven others. Picking again in the same slot simply overwrites it.
   */
  private void selectPlayer(Player player) {
    View target = null;
    PlayerStats seasonStats;
    switch (selectedTab) {
      case 1:
        if (player.id.equals(selectedBackcourt) || player.id.equals(selectedAny)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }

        // The slot's score is the player's season onfire value, or 0 when the player has no season
        // stats, and it replaces the slot's previous score.
        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          pointGuardScore = seasonStats.onfire;
        } else {
          pointGuardScore = 0;
        }
        selectedPointGuard = player.id;
        target = mPlayer1;
        break;

      case 2:
        if (player.id.equals(selectedBackcourt) || player.id.equals(selectedAny)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }

        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          shootingGuardScore = seasonStats.onfire;
        } else {
          shootingGuardScore = 0;
        }
        selectedShootingGuard = player.id;
        target = mPlayer2;
        break;

      case 3:
        if (player.id.equals(selectedFrontcourt) || player.id.equals(selectedAny)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }

        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          smallForwardScore = seasonStats.onfire;
        } else {
          smallForwardScore = 0;
        }
        selectedSmallForward = player.id;
        target = mPlayer3;
        break;

      case 4:
        if (player.id.equals(selectedFrontcourt) || player.id.equals(selectedAny)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }
        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          powerForwardScore = seasonStats.onfire;
        } else {
          powerForwardScore = 0;
        }
        selectedPowerForward = player.id;
        target = mPlayer4;
        break;

      case 5:
        if (player.id.equals(selectedFrontcourt) || player.id.equals(selectedAny)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }
        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          centerScore = seasonStats.onfire;
        } else {
          centerScore = 0;
        }
        selectedCenter = player.id;
        target = mPlayer5;
        break;

      case 6:
        if (player.id.equals(selectedPointGuard)
          || player.id.equals(selectedShootingGuard)
          || player.id.equals(selectedAny)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }
        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          backcourtScore = seasonStats.onfire;
        } else {
          backcourtScore = 0;
        }
        selectedBackcourt = player.id;
        target = mPlayer6;
        break;

      case 7:
        if (player.id.equals(selectedSmallForward)
          || player.id.equals(selectedAny)
          || player.id.equals(selectedPowerForward)
          || player.id.equals(selectedCenter)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }
        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          frontcourtScore = seasonStats.onfire;
        } else {
          frontcourtScore = 0;
        }
        selectedFrontcourt = player.id;
        target = mPlayer7;
        break;

      case 8:
        if (player.id.equals(selectedPointGuard)
          || player.id.equals(selectedShootingGuard)
          || player.id.equals(selectedSmallForward)
          || player.id.equals(selectedPowerForward)
          || player.id.equals(selectedCenter)
          || player.id.equals(selectedBackcourt)
          || player.id.equals(selectedFrontcourt)) {
          ToastUtils.showToastMessage(activity, "该球员已选中");
          return;
        }
        seasonStats = lineUpData.data.seasonStats.get(player.id);
        if (seasonStats != null) {
          anyScore = seasonStats.onfire;
        } else {
          anyScore = 0;
        }
        selectedAny = player.id;
        target = mPlayer8;
        break;
    }

    // After the choice is stored, the slot view shows the avatar, last name and score of the new
    // player.
    SimpleDraweeView avatar = (SimpleDraweeView) target.findViewById(R.id.player_avatar);
    TextView nameText = (TextView) target.findViewById(R.id.player_name);
    TextView scoreText = (TextView) target.findViewById(R.id.player_score);

    avatar.setImageURI(Uri.parse(String.format("http://images.example/stats/playerimages/%s.png", player.id)));
    nameText.setText(player.lastName);
    seasonStats = lineUpData.data.seasonStats.get(player.id);

    // Empty slots add 0. Example: cap 100 with slot scores 30, 25, 20, 15 and 14.5 gives used
    // 104.5, so the text shows the excess 4.50 in red and saving is disabled. Scores summing to 96
    // show 4.00 remaining and enable saving.
    float used = pointGuardScore
      + shootingGuardScore
      + smallForwardScore
      + powerForwardScore
      + centerScore
      + backcourtScore
      + frontcourtScore
      + anyScore;

    if (used > maxOnfire) {
      mMaxOnfireText.setText(String.format("超出工资帽: %.2f", (used - maxOnfire)));
      mMaxOnfireText.setTextColor(Color.RED);
      mSavePlayerButton.setEnabled(false);
    } else {
      mMaxOnfireText.setText(String.format("剩余工资帽: %.2f", (maxOnfire - used)));
      mMaxOnfireText.setTextColor(Color.WHITE);
      mSavePlayerButton.setEnabled(true);
    }

    // The slot score shows one decimal, e.g. 25.43 becomes "25.4", or "0" when the player has no
    // season stats.
    if (seasonStats != null) {
      scoreText.setText(String.format("%.1f", seasonStats.onfire));
    } else {
      scoreText.setText("0");
    }
  }

  /**
   * Builds and shows the player detail dialog from a stats response: header fields, the stats rows
   * and chart, and the news list. Its width is the screen width minus 40 dp and its height 80% of
   * the screen height. Example: a 1080 px wide screen at density 3 gives 1080 − 120 = 960 px.
   */
  private void showPlayerInfoDialog(String playerId, String playerName, int position,
    String injury,
    StatsResponse.StatsData data) {
    final Dialog playerInfoDialog = new Dialog(activity, R.style.dialog_theme);
    playerInfoDialog.setContentView(R.layout.dialog_player_info);

    Window win = playerInfoDialog.getWindow();
    win.setGravity(Gravity.TOP);
    win.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 40.0f),
        (int) (ScreenUtils.getScreenHeight(activity) * 0.8));

    WindowManager.LayoutParams params = win.getAttributes();
    // With top gravity, y moves the dialog 50 dp down from the top edge.
    params.y = DensityUtils.dpToPx(activity, 50.0f);

    win.setAttributes(params);
    playerInfoDialog.setCanceledOnTouchOutside(true);
      // The dialog is shown before its views are looked up. findViewById still works because the
      // content was set above.
      VdsAgent.showDialog(playerInfoDialog);

    final SimpleDraweeView avatar =
        (SimpleDraweeView) playerInfoDialog.findViewById(R.id.dialog_avatar);
    TextView close = (TextView) playerInfoDialog.findViewById(R.id.dialog_close);
    TextView nameText = (TextView) playerInfoDialog.findViewById(R.id.dialog_name);
    TextView positionText = (TextView) playerInfoDialog.findViewById(R.id.dialog_position);
    TextView injuryText = (TextView) playerInfoDialog.findViewById(R.id.dialog_injury);
    final ViewGroup dataGroup = (ViewGroup) playerInfoDialog.findViewById(R.id.dialog_data_container);
    final ViewGroup recentDataGroup =
      (ViewGroup) playerInfoDialog.findViewById(R.id.dialog_recent_container);
    final ViewGroup childContainer = (ViewGroup) playerInfoDialog.findViewById(R.id.dialog_title_one);
    TextView noData = (TextView) playerInfoDialog.findViewById(R.id.dialog_no_data);

    final TextView dialogData = (TextView) playerInfoDialog.findViewById(R.id.dialog_data);
    final TextView dialogRecent = (TextView) playerInfoDialog.findViewById(R.id.dialog_recent);

    dialogData.setOnClickListener(v -> showDataTab(dataGroup, childContainer,
      recentDataGroup, v));

    dialogRecent.setOnClickListener(v -> showRecentTab(dataGroup,
      childContainer, recentDataGroup, v));

    // Stats rows and the chart go into dataGroup before the news entries are added to the other
    // group.
    addSeasonStats(data.boxscoreList, data.seasonStats, data.vsBoxscoreList, dataGroup);

    // A null or empty news list shows the empty-state text instead of entries.
    if (data.newsList == null || data.newsList.size() == 0) {
      noData.setVisibility(View.VISIBLE);
    } else {
      noData.setVisibility(View.GONE);

      for (int i = 0, n = data.newsList.size(); i < n; i++) {
        StatsResponse.NewsItem item = data.newsList.get(i);
        View view = buildRecentGameView(item);
        recentDataGroup.addView(view);
      }
    }

    close.setOnClickListener(v -> dismissDialog(playerInfoDialog, v));

    nameText.setText(playerName);
    avatar.setImageURI(
        Uri.parse(String.format("http://images.example/stats/playerimages/%s.png", playerId)));

    // Position codes 1 to 5 map to position names. Any other code leaves the label blank.
    String posText = "";
    switch (position) {
      case 1:
        posText = "控球后卫";
        break;

      case 2:
        posText = "得分后卫";
        break;

      case 3:
        posText = "小前锋";
        break;

      case 4:
        posText = "大前锋";
        break;

      case 5:
        posText = "中锋";
        break;
    }

    positionText.setText(posText);

    // Empty, "NO" and "None" all count as no injury, the same test the list rows use for the
    // injury icon.
    if (TextUtils.isEmpty(injury) || "NO".equals(injury) || "None".equals(injury)) {
      injuryText.setText("无伤");
    } else {
      injuryText.setText(injury);
    }
  }

  /**
   * Shows the first two groups passed in and hides the third. showRecentTab does the reverse. The
   * View argument only fits the click-listener lambda.
   */
  static void showDataTab(ViewGroup dataGroup, ViewGroup recentDataGroup,
    ViewGroup childContainer, View v) {
    dataGroup.setVisibility(View.VISIBLE);
    recentDataGroup.setVisibility(View.VISIBLE);
    childContainer.setVisibility(View.GONE);
  }

  static void showRecentTab(ViewGroup dataGroup, ViewGroup recentDataGroup,
    ViewGroup childContainer, View v) {
    dataGroup.setVisibility(View.GONE);
    recentDataGroup.setVisibility(View.GONE);
    childContainer.setVisibility(View.VISIBLE);
  }

  static void dismissDialog(Dialog playerInfoDialog, View v) {
    playerInfoDialog.dismiss();
  }

  /**
   * Inflates one news entry. With a null parent the root's layout params are not applied until the
   * caller adds the view. createTime is used directly as epoch milliseconds, and the content is
   * rendered as HTML.
   */
  private View buildRecentGameView(StatsResponse.NewsItem item) {
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_recent_data, null, false);

    TextView title = (TextView) view.findViewById(R.id.recent_data_title);
    TextView time = (TextView) view.findViewById(R.id.recent_data_time);
    TextView content = (TextView) view.findViewById(R.id.recent_data_content);

    // A new formatter per call, using the device's default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String dt = sdf.format(new Date(item.createTime));

    time.setText(dt);
    title.setText(item.title);
    content.setText(Html.fromHtml(item.content));

    return view;
  }

  /**
   * Adds the stats sections to dataGroup in a fixed order: games against the listed opponent, the
   * first box score under its own heading, the remaining box scores, the first season average,
   * then the chart. Each section appears only when its list has entries.
   */
  private void addSeasonStats(List<StatsResponse.BoxScore> boxScoreList,
                              List<StatsResponse.SeasonStats> seasonStatsList,
                              List<StatsResponse.BoxScore> vsBoxScoreList,
                              ViewGroup dataGroup) {
    if (vsBoxScoreList != null && vsBoxScoreList.size() != 0) {
      TextView vsText = new TextView(activity);
      // The heading takes the opponent name from the first entry only. All entries are assumed to
      // share it.
      vsText.setText(String.format("    对阵%s统计", vsBoxScoreList.get(0).vsTeamName));
      vsText.setTextColor(Color.WHITE);
      vsText.setTextSize(12);
      dataGroup.addView(vsText);

      for (int i = 0; i < vsBoxScoreList.size(); i++) {
        View view = buildStatRow(vsBoxScoreList.get(i), dataGroup);
        view.setBackgroundColor(Color.parseColor("#4b4b4b"));
        dataGroup.addView(view);
      }
    }

    if (boxScoreList != null && boxScoreList.size() != 0) {
      // Only the first box score gets this highlight colour and its own dated heading.
      View view = buildStatRow(boxScoreList.get(0), dataGroup);
      view.setBackgroundColor(Color.parseColor("#4990e1"));
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

      TextView text = new TextView(activity);
      text.setText(
          String.format("    最近一场(%s)", sdf.format(new Date(boxScoreList.get(0).matchStartTime * 1000L))));
      text.setTextColor(Color.WHITE);
      text.setTextSize(12);

      dataGroup.addView(text);
      dataGroup.addView(view);
    }

    // Entries from index 1 on go under a second heading, which appears only when more than one
    // entry exists.
    if (boxScoreList != null && boxScoreList.size() > 1) {
      TextView gameText = new TextView(activity);
      gameText.setText("    近五场");
      gameText.setTextColor(Color.WHITE);
      gameText.setTextSize(12);
      dataGroup.addView(gameText);

      for (int i = 1; i < boxScoreList.size(); i++) {
        View view = buildStatRow(boxScoreList.get(i), dataGroup);
        view.setBackgroundColor(Color.parseColor("#4b4b4b"));
        dataGroup.addView(view);
      }
    }

    if (seasonStatsList != null && seasonStatsList.size() != 0) {
      TextView seasonText = new TextView(activity);
      seasonText.setText("    赛季场均");
      seasonText.setTextSize(12);
      seasonText.setTextColor(Color.WHITE);
      dataGroup.addView(seasonText);

      // Only the first season entry is shown.
      View view = buildAverageRow(seasonStatsList.get(0), dataGroup);
      view.setBackgroundColor(Color.parseColor("#4b4b4b"));
      dataGroup.addView(view);
    }

    // The chart is built last because addLineChart reverses the list in place; the rows above were
    // built before the reversal and keep the original order.
    addLineChart(boxScoreList, dataGroup);
  }

  /**
   * Reverses the caller's list itself, then plots each entry's onfireIndex at x equal to its new
   * index. Example: [A, B, C] puts C at x=0, B at 1 and A at 2. A null or empty list still adds a
   * chart, with no points.
   */
  private void addLineChart(List<StatsResponse.BoxScore> boxScoreList, ViewGroup dataGroup) {
    if (boxScoreList != null) {
      Collections.reverse(boxScoreList);
    }

    View view = LayoutInflater.from(activity)
      .inflate(R.layout.linechart_view, dataGroup, false);
    LineChartView lineChartView = (LineChartView) view.findViewById(R.id.line_chart);

    List<PointValue> values = new ArrayList<PointValue>();
    List<Line> lines = new ArrayList<Line>();
    if (boxScoreList != null && boxScoreList.size() != 0) {
      for (int i = 0; i < boxScoreList.size(); i++) {
        StatsResponse.BoxScore boxScore = boxScoreList.get(i);
        float score = boxScore.onfireIndex;
        // Each point's label is its value as text, e.g. 32.5 shows "32.5".
        PointValue value = new PointValue(i, score).setLabel(String.valueOf(score));
        values.add(value);
      }
    }

    // 构造Line，使用values值，并设置颜色
    Line line = new Line(values);
    line.setCubic(false);
    line.setFilled(true);
    line.setPointRadius(3);
    line.setStrokeWidth(1);
    line.setHasLabels(true);
    line.setColor(Color.parseColor("#0071c7"));

    lines.add(line);

    // LineChartData用于设置全局的信息
    LineChartData data = new LineChartData(lines);
    lineChartView.setLineChartData(data);

    dataGroup.addView(view);
  }

  /**
   * Fills one stats row. It depends on data_container holding at least seven TextView children in
   * the order points, rebounds, assists, steals, blocks, turnovers and onfire; reordering the
   * layout would misplace or break the values.
   */
  private View buildStatRow(StatsResponse.BoxScore item, ViewGroup dataGroup) {
    View view = LayoutInflater.from(activity)
      .inflate(R.layout.dialog_player_data_item, dataGroup, false);
    ViewGroup container = (ViewGroup) view.findViewById(R.id.data_container);
    TextView points = (TextView) container.getChildAt(0);
    TextView rebounds = (TextView) container.getChildAt(1);
    TextView assists = (TextView) container.getChildAt(2);
    TextView steals = (TextView) container.getChildAt(3);
    TextView blocks = (TextView) container.getChildAt(4);
    TextView turnovers = (TextView) container.getChildAt(5);
    TextView onfire = (TextView) container.getChildAt(6);

    points.setText(item.points);
    rebounds.setText(item.rebounds);
    assists.setText(item.assists);
    steals.setText(item.steals);
    blocks.setText(item.blocks);
    turnovers.setText(item.turnovers);
    onfire.setText(item.onfireIndex + "");

    return view;
  }

  /**
   * Uses the same row layout and child order as buildStatRow, filled from a season-average entry.
   */
  private View buildAverageRow(StatsResponse.SeasonStats item, ViewGroup dataGroup) {
    View view = LayoutInflater.from(activity)
      .inflate(R.layout.dialog_player_data_item, dataGroup, false);
    ViewGroup container = (ViewGroup) view.findViewById(R.id.data_container);
    TextView points = (TextView) container.getChildAt(0);
    TextView rebounds = (TextView) container.getChildAt(1);
    TextView assists = (TextView) container.getChildAt(2);
    TextView steals = (TextView) container.getChildAt(3);
    TextView blocks = (TextView) container.getChildAt(4);
    TextView turnovers = (TextView) container.getChildAt(5);
    TextView onfire = (TextView) container.getChildAt(6);

    points.setText(item.pts);
    rebounds.setText(item.reb);
    assists.setText(item.ast);
    steals.setText(item.stl);
    blocks.setText(item.blk);
    turnovers.setText(item.tov);
    onfire.setText(item.onfire);

    return view;
  }

  /**
   * Fetches one player's details and opens the dialog. On failure nothing is shown and no message
   * appears.
   */
  private void loadPlayerDetail(final String playerId, final String playerName, final int position,
    final String injury) {
    api.getPlayerInfo(playerId, dateNum)
      .enqueue(new ApiCallback<StatsResponse>() {
        @Override public void handleResponse(ApiResponse<StatsResponse> response) {
          if (response.isSuccessful()) {
            StatsResponse data = response.getData();
            showPlayerInfoDialog(playerId, playerName, position, injury, data.data);
          }
        }
      });
  }

  /**
   * Puts saved ids back into the slots by count: five ids fill slots 1 to 5, eight fill all slots,
   * one id fills slot 3. Example: "a,b,c,d,e" sets slot 1 to a through slot 5 to e. Any other
   * count binds nothing but still recomputes the cap.
   */
  private void restoreSelection(String selection) {
    String[] values = selection.split(",");
    switch (values.length) {
      case 5:
        bindSelectedPlayer(values[0], mPlayer1, 1);
        bindSelectedPlayer(values[1], mPlayer2, 2);
        bindSelectedPlayer(values[2], mPlayer3, 3);
        bindSelectedPlayer(values[3], mPlayer4, 4);
        bindSelectedPlayer(values[4], mPlayer5, 5);
        break;
      case 8:
        bindSelectedPlayer(values[0], mPlayer1, 1);
        bindSelectedPlayer(values[1], mPlayer2, 2);
        bindSelectedPlayer(values[2], mPlayer3, 3);
        bindSelectedPlayer(values[3], mPlayer4, 4);
        bindSelectedPlayer(values[4], mPlayer5, 5);
        bindSelectedPlayer(values[5], mPlayer6, 6);
        bindSelectedPlayer(values[6], mPlayer7, 7);
        bindSelectedPlayer(values[7], mPlayer8, 8);
        break;
      case 1:
        bindSelectedPlayer(values[0], mPlayer3, 3);
        break;
    }

    // Same cap check as in selectPlayer, run once after all slots have been bound.
    float used = pointGuardScore
      + shootingGuardScore
      + smallForwardScore
      + powerForwardScore
      + centerScore
      + backcourtScore
      + frontcourtScore
      + anyScore;

    if (used > maxOnfire) {
      mMaxOnfireText.setText(String.format("超出工资帽: %.2f", (used - maxOnfire)));
      mMaxOnfireText.setTextColor(Color.RED);
      mSavePlayerButton.setEnabled(false);
    } else {
      mMaxOnfireText.setText(String.format("剩余工资帽: %.2f", (maxOnfire - used)));
      mMaxOnfireText.setTextColor(Color.WHITE);
      mSavePlayerButton.setEnabled(true);
    }
  }

  /**
   * Writes one slot's id and score without the duplicate checks of selectPlayer, using the given
   * position rather than selectedTab. The name comes from the last pool player whose id matches.
   * An id not in the pool keeps the label set up earlier, and a missing season stat gives score 0.
   */
  private void bindSelectedPlayer(String playerId, View target, int position) {
    SimpleDraweeView avatar = (SimpleDraweeView) target.findViewById(R.id.player_avatar);
    TextView nameText = (TextView) target.findViewById(R.id.player_name);
    TextView scoreText = (TextView) target.findViewById(R.id.player_score);

    avatar.setImageURI(Uri.parse(String.format("http://images.example/stats/playerimages/%s.png", playerId)));
    float score = 0;

    for (Player player : allPlayers) {
      if (playerId.equals(player.id)) {
        nameText.setText(player.lastName);
      }
    }

    PlayerStats stats = lineUpData.data.seasonStats.get(playerId);
    if (stats != null) {
      score = stats.onfire;
    }
    // Example: score 18.25 shows as "18.2" under the slot.
    scoreText.setText(String.format("%.1f", score));

    switch (position) {
      case 1:
        pointGuardScore = score;
        selectedPointGuard = playerId;
        break;

      case 2:
        selectedShootingGuard = playerId;
        shootingGuardScore = score;
        break;

      case 3:
        selectedSmallForward = playerId;
        smallForwardScore = score;
        break;

      case 4:
        selectedPowerForward = playerId;
        powerForwardScore = score;
        break;

      case 5:
        selectedCenter = playerId;
        centerScore = score;
        break;
      case 6:
        selectedBackcourt = playerId;
        backcourtScore = score;
        break;

      case 7:
        selectedFrontcourt = playerId;
        frontcourtScore = score;
        break;

      case 8:
        selectedAny = playerId;
        anyScore = score;
        break;
    }
  }

  /**
   * Per-row holder for the list. Its fields are filled by the generated binder when the row is
   * first inflated.
   */
  class ViewHolder {
    @Bind(R.id.create_lineup_avatar) SimpleDraweeView avatarImg;
    @Bind(R.id.create_lineup_name) TextView nameText;
    @Bind(R.id.create_lineup_match) TextView matchText;
    @Bind(R.id.create_lineup_late_stats) TextView lateStatsText;
    @Bind(R.id.create_lineup_season_stats) TextView seasonStatsText;
    @Bind(R.id.create_lineup_is_injury) ImageView injuryImage;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  // 球员列表，头像点击展示对应的球员信息
  class PlayerAdapter extends BaseAdapter {
    /**
     * The adapter's own copy of the rows, replaced wholesale by setItems.
     */
    List<Player> items = new ArrayList<>();

    /**
     * Copies newItems rather than keeping the reference. Later sorts of the source list therefore
     * change nothing on screen until setItems is called again.
     */
    private void setItems(List<Player> newItems) {
      items.clear();
      items.addAll(newItems);

      notifyDataSetChanged();
    }

    @Override public int getCount() {
      return items.size();
    }

    @Override public Object getItem(int position) {
      return items.get(position);
    }

    /**
     * Uses the row position as the id, so ids change whenever the list is replaced or re-sorted.
     */
    @Override public long getItemId(int position) {
      return position;
    }

    /**
     * Reuses a recycled row and its holder from the view tag, or inflates a new row and tags it.
     * Every field is then set again, since a recycled row still shows the previous player.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;

      if (convertView == null) {
        convertView =
            LayoutInflater.from(activity)
            .inflate(R.layout.layout_create_lineup_item, parent, false);

        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      final Player player = (Player) getItem(position);

      holder.avatarImg.setImageURI(
          Uri.parse(String.format("http://images.example/stats/playerimages/%s.png", player.id)));
      holder.nameText.setText(player.lastName);

      TeamStatsResponse.TeamStats data = lineUpData.data;
      // Match text goes through the player's team id. A player without a team id gets an empty
      // match line.
      String teamId = data.teamIds.get(player.id);
      if (!TextUtils.isEmpty(teamId)) {
        String matchInfo = data.matchInfo.get(teamId);
        holder.matchText.setText(matchInfo);
      } else {
        holder.matchText.setText("");
      }

      if (TextUtils.isEmpty(player.injury)
          || "None".equals(player.injury)
          || "NO".equals(player.injury)) {
        holder.injuryImage.setVisibility(View.INVISIBLE);
      } else {
        holder.injuryImage.setVisibility(View.VISIBLE);
      }

      // The recent column shows Player.rebounds and the season column Player.points, the two
      // onfire values copied in by the populate methods.
      holder.lateStatsText.setText(String.format("%.1f", player.rebounds));
      holder.seasonStatsText.setText(String.format("%.1f", player.points));

      // The listener is replaced on every bind, so a recycled row opens details for the player it
      // now shows.
      holder.avatarImg.setOnClickListener(v -> onAvatarClick(player, v));

      return convertView;
    }

    final void onAvatarClick(Player player, View v) {
      activity.loadPlayerDetail(player.id, player.lastName, player.position, player.injury);
    }
  }

  /**
   * Rebuilds every list for the current mode and filter. The headers return to season order
   * because the populate methods sort by Player.points. Slot choices are kept, even for players
   * now hidden by the filter.
   */
  final void refreshList() {
    mBySeasonText.setTextAppearance(activity, R.style.text_bold);
    mByLateText.setTextAppearance(activity, R.style.text_normal);

    seasonSortActive = true;
    switch (playerCount) {
      case "1":
        populateOnePosition();
        break;
      case "2":
        populateFivePositions();
        break;
      case "3":
        populateEightPositions();
        break;
    }
  }

  /**
   * Sends the non-injured pool as JSON. The returned ids are applied to the slots by their count,
   * and the loading dialog opened by the click is closed afterwards in either case.
   */
  private void requestAutoChoice() {
    String payload = buildSelectionJson();
    api.autoCreateLineup(dateNum, roomId, payload)
        .enqueue(new ApiCallback<StringListResponse>() {
          @Override public void handleResponse(ApiResponse<StringListResponse> r) {
            if (r.isSuccessful()) {
              applyAutoSelection(r.getData().items.toArray(new String[]{}));
            } else {
              ToastUtils.showToastMessage(activity, r.getErrorMessage());
            }

            if (loadingDialog != null) {
              loadingDialog.dismiss();
              loadingDialog = null;
            }
          }
        });
  }

  /**
   * Builds the auto-pick payload from the pool, skipping any player whose injury field holds
   * something other than empty, "None" or "NO". Position and points are sent as strings, e.g.
   * position 3 and points 25.4 become "3" and "25.4".
   */
  private String buildSelectionJson() {
    String payload = "";
    try {
      LineUpRequest request = new LineUpRequest();

      for (Player player : allPlayers) {
        if (!TextUtils.isEmpty(player.injury) && !"None".equals(player.injury) && !"NO".equals(
            player.injury)) continue;

        request.players.add(new LineUpPlayer(player.id, "" + player.position, "" + player.points));
      }

      payload = new com.google.gson.Gson().toJson(request);
    } catch (Exception e) {
    }

    // Stays the empty string if serialization threw.
    return payload;
  }

  /**
   * Maps the returned ids to slots exactly as restoreSelection does: five, eight or one id. Any
   * other count changes no slot but still refreshes the cap text.
   */
  private void applyAutoSelection(String[] values) {
    switch (values.length) {
      case 5:
        bindSelectedPlayer(values[0], mPlayer1, 1);
        bindSelectedPlayer(values[1], mPlayer2, 2);
        bindSelectedPlayer(values[2], mPlayer3, 3);
        bindSelectedPlayer(values[3], mPlayer4, 4);
        bindSelectedPlayer(values[4], mPlayer5, 5);
        break;
      case 8:
        bindSelectedPlayer(values[0], mPlayer1, 1);
        bindSelectedPlayer(values[1], mPlayer2, 2);
        bindSelectedPlayer(values[2], mPlayer3, 3);
        bindSelectedPlayer(values[3], mPlayer4, 4);
        bindSelectedPlayer(values[4], mPlayer5, 5);
        bindSelectedPlayer(values[5], mPlayer6, 6);
        bindSelectedPlayer(values[6], mPlayer7, 7);
        bindSelectedPlayer(values[7], mPlayer8, 8);
        break;

      case 1:
        bindSelectedPlayer(values[0], mPlayer3, 3);
        break;
    }

    // The sum includes slots the auto-pick did not touch, so earlier manual picks still count
    // against the cap.
    float used = pointGuardScore
      + shootingGuardScore
      + smallForwardScore
      + powerForwardScore
      + centerScore
      + backcourtScore
      + frontcourtScore
      + anyScore;

    if (used > maxOnfire) {
      mMaxOnfireText.setText(String.format("超出工资帽: %.2f", (used - maxOnfire)));
      mMaxOnfireText.setTextColor(Color.RED);
      mSavePlayerButton.setEnabled(false);
    } else {
      mMaxOnfireText.setText(String.format("剩余工资帽: %.2f", (maxOnfire - used)));
      mMaxOnfireText.setTextColor(Color.WHITE);
      mSavePlayerButton.setEnabled(true);
    }
  }

  /**
   * Shows the auto-pick tip only the first time. The flag lives under "autoTips" in the "roomName"
   * preferences and defaults to true.
   */
  final void showAutoTipsIfNeeded() {
    SharedPreferences pref = activity.getSharedPreferences("roomName", Context.MODE_PRIVATE);
    if (pref.getBoolean("autoTips", true)) {
      showAutoChoiceDialog();

      SharedPreferences.Editor editor = pref.edit();
      editor.putBoolean("autoTips", false);
      // commit writes synchronously, so the flag is saved before the method returns.
      editor.commit();
    }
  }

  private void showAutoChoiceDialog() {
    final Dialog tipsDialog = new Dialog(activity, R.style.dialog_theme);
    tipsDialog.setContentView(R.layout.layout_auto_choice_player_dialog);
    Window win = tipsDialog.getWindow();
    win.setGravity(Gravity.CENTER);
    // The tip dialog is 60 dp narrower than the screen and a fixed 160 dp tall.
    win.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 60.0f),
        DensityUtils.dpToPx(activity, 160.0f));
    tipsDialog.setCanceledOnTouchOutside(true);
      VdsAgent.showDialog(tipsDialog);
    TextView closeDialog = (TextView) tipsDialog.findViewById(R.id.black_user_enter);
    closeDialog.setOnClickListener(v -> dismissAutoTipsDialog(tipsDialog, v));
  }

  static void dismissAutoTipsDialog(Dialog tipsDialog, View v) {
    tipsDialog.dismiss();
  }

  // Season value (points) and recent value (rebounds), highest first, as the sorts above order.
  static int compareSeasonDesc(Player p1, Player p2) {
    // Example: p1 with 10 points and p2 with 20 gives a positive result, so p2 sorts first;
    // compareLateDesc does the same with rebounds.
    return Double.valueOf(p2.points).compareTo(Double.valueOf(p1.points));
  }

  static int compareLateDesc(Player p1, Player p2) {
    return Double.valueOf(p2.rebounds).compareTo(Double.valueOf(p1.rebounds));
  }



}
