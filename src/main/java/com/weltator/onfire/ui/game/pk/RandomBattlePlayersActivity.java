/*
 * Shows a pull-to-refresh list of players for one position and date, lets the user pick one who is
 * not already chosen, and returns that player's id to the caller as the activity result. onCreate
 * binds the views and injects apiService, then initViews reads the position, ids and dateNum
 * extras and starts loadPlayers. Each load or pull-to-refresh fetches the players for dateNum,
 * keeps those whose position string matches, and replaces the adapter's items. When the adapter
 * reports a player tap, loadPlayerInfo fetches that player's stats and showPlayerDialog builds a
 * dialog with a stats tab (game rows, season averages and an index line chart) and a recent-news
 * tab.
 */
package com.weltator.onfire.ui.game.pk;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.PlayerListResponse;
import com.weltator.onfire.model.StatsResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class RandomBattlePlayersActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous listeners and callbacks can use it as a Context and
     * call setResult and finish on it.
     */
    private Activity activity;
    private RandomBattlerPlayersListAdapter adapter;

    /**
     * Filled in by the component injection in onCreate; it has no value before that call.
     */
    ApiService apiService;
    @Bind(R.id.close_random_game_view)
    ImageView mCloseImg;
    @Bind(R.id.choice_player_publish_list_view)
    PullToRefreshListView mListView;

    /**
     * Set from the intent extras in initViews; dateNum is sent with both the player-list and the
     * player-info requests, and position is the exact string each player's position must equal to
     * be listed.
     */
    private String dateNum = "";
    private String position = "";
    /**
     * Passed to the adapter so it can mark players who were chosen before.
     */
    private String ids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_battle_choice_players);
        // Must follow setContentView, because binding looks the views up in the layout that has
        // just been set.
        ButterKnife.bind(this);
        activity = this;
        // Injection has to happen before initViews, since initViews calls loadPlayers, which uses
        // apiService.
        AppComponentProvider.getComponent().inject(this);
        initViews();
    }

    private void initViews() {

        // 拿到intent里面的
        Intent intent = getIntent();
        position = intent.getStringExtra("position");
        ids = intent.getStringExtra("ids");
        dateNum = intent.getStringExtra("dateNum");

        adapter = new RandomBattlerPlayersListAdapter();

        mCloseImg.setOnClickListener(this::onCloseClick);

        // The adapter shows its loading state until the first response arrives, and the callback
        // in loadPlayers then switches it to disable.
        adapter.setState(RandomBattlerPlayersListAdapter.LoadMoreState.loading);
        mListView.setAdapter(adapter);

        // 通知adapter已经选过的球员
        adapter.setSelectedIds(ids);

        // 加载球员列表
        loadPlayers();

        // Only pull-down refresh is enabled; there is no pull-from-end loading, and each refresh
        // reloads the whole list.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 下拉刷新
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                loadPlayers();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition goes through the adapter of the list that was tapped, so the
                // position is read on the same list that raised the event.
                PlayerListResponse.Player item = (PlayerListResponse.Player) parent.getItemAtPosition(position);
                // 这里要先判断是不是已经被选中


                if (item.selected) {
                    ToastUtils.showToastMessage(activity, "该球员已经选中");
                } else {
                    // 不是选中的，就拿到数据，然后回传回去
                    Intent data = new Intent();
                    // The caller gets only the player id, under the key "id", with RESULT_OK;
                    // pressing close or back ends the activity without setting a result.
                    data.putExtra("id", item.id);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }

            }
        });

        // The adapter calls this with a player's details, which are forwarded to the request that
        // fetches stats and opens the info dialog.
        adapter.setPlayerClickListener(new RandomBattlerPlayersListAdapter.OnPlayerClickListener() {

            @Override
            public void loadPlayerInfo(final String id, final String name, final int position, final String injury) {
                RandomBattlePlayersActivity.this.loadPlayerInfo(id, name, position, injury);
            }
        });


    }

    void onCloseClick(View view) {
        finish();
    }

    private void loadPlayers() {
        // The request is asynchronous; the list is filled in the callback, not here.
        apiService.getRandomPlayers(dateNum).enqueue(new ApiCallback<PlayerListResponse>() {
            @Override
            public void handleResponse(ApiResponse<PlayerListResponse> response) {
                if (response.isSuccessful()) {
                    showPlayers(response.getData().data.players);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }

                // These steps run on success and on failure alike, so the refresh spinner always
                // stops and the loading state is always cleared, even when an error toast is
                // shown.
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                adapter.setState(RandomBattlerPlayersListAdapter.LoadMoreState.disable);
            }


        });
    }

    private void showPlayers(List<PlayerListResponse.Player> result) {

        // Builds a new list with only the players whose position equals the position extra, in
        // server order; if none match, the adapter is given an empty list.
        List<PlayerListResponse.Player> players = new ArrayList<PlayerListResponse.Player>();
        for (PlayerListResponse.Player player : result) {
            if (position.equals(player.position)) {
                // 只添加相同的位置的
                players.add(player);
            }
        }

        adapter.replaceItems(players);
    }

    private void loadPlayerInfo(final String id, final String name, final int position, final String injury) {
        // Only a successful response opens the dialog; on failure nothing is shown and no message
        // is given.
        apiService.getPlayerInfo(id, dateNum).enqueue(new ApiCallback<StatsResponse>() {
            @Override
            public void handleResponse(ApiResponse<StatsResponse> response) {
                if (response.isSuccessful()) {
                    StatsResponse.StatsData data = response.getData().data;

                    showPlayerDialog(id, name, position, injury, data);
                }
            }
        });
    }

    private void showPlayerDialog(String id, String name, int position, String injury, StatsResponse.StatsData statsData) {

        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);

        dialog.setContentView(R.layout.dialog_player_info);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        // Width is the screen width less 40dp and height is 80% of the screen height; on a
        // 1080×1920 px screen at density 3 that is 1080 − 120 = 960 by 1536 px.
        window.setLayout(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 40),
                (int) (ScreenUtils.getScreenHeight(activity) * .8));
        WindowManager.LayoutParams params = window.getAttributes();
        // With TOP gravity, y moves the dialog down from the top edge, here by 50dp.
        params.y = DensityUtils.dpToPx(activity, 50);
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        SimpleDraweeView avatar = (SimpleDraweeView) dialog.findViewById(R.id.dialog_avatar);
        TextView closeView = (TextView) dialog.findViewById(R.id.dialog_close);
        TextView nameView = (TextView) dialog.findViewById(R.id.dialog_name);
        TextView positionView = (TextView) dialog.findViewById(R.id.dialog_position);
        TextView injuryView = (TextView) dialog.findViewById(R.id.dialog_injury);

        ViewGroup dataContainer = (ViewGroup) dialog.findViewById(R.id.dialog_data_container);
        ViewGroup recentContainer = (ViewGroup) dialog.findViewById(R.id.dialog_recent_container);

        ViewGroup titleOne = (ViewGroup) dialog.findViewById(R.id.dialog_title_one);
        TextView noData = (TextView)dialog.findViewById(R.id.dialog_no_data);

        TextView data = (TextView) dialog.findViewById(R.id.dialog_data);
        TextView recent = (TextView) dialog.findViewById(R.id.dialog_recent);

        // The two tabs only swap visibility between the same containers, so both are filled once
        // below and switching never reloads data.
        data.setOnClickListener(v -> showDataTab(dataContainer, titleOne, recentContainer, v));
        recent.setOnClickListener(v -> showRecentTab(dataContainer, titleOne, recentContainer, v));

        // Fills the stats tab; this must run before anything else reads statsData.boxscoreList,
        // because addStatsViews ends by reversing that list in place.
        addStatsViews(statsData.boxscoreList, statsData.seasonStats, statsData.vsBoxscoreList, dataContainer);
        // One row is added per news item, in list order; with a null or empty list only the
        // no-data text shows on the recent tab.
        if(statsData.newsList!=null&&statsData.newsList.size()!=0){
            noData.setVisibility(View.GONE);
            //动态添加
            for (int i =0;i<statsData.newsList.size();i++ ){
                recentContainer.addView(createRecentRow(statsData.newsList.get(i)));
            }
        }else{
            noData.setVisibility(View.VISIBLE);
        }


        closeView.setOnClickListener(v -> dismissDialog(dialog, v));

        nameView.setText(name);

        // The avatar address is built by putting the player id into a fixed image path.
        Uri uri = Uri.parse(String.format("http://oss.sports-app.example/stats/playerimages/%s.png", id));
        avatar.setImageURI(uri);

        String positionStr = "";
        // Maps position codes 1 to 5 to their position labels; any other code leaves the position
        // text empty.
        switch (position) {
            case 1:
                positionStr = "控球后卫";
                break;
            case 2:
                positionStr = "得分后卫";
                break;
            case 3:
                positionStr = "小前锋";
                break;
            case 4:
                positionStr = "大前锋";
                break;
            case 5:
                positionStr = "中锋";
                break;
        }
        positionView.setText(positionStr);

        // A null or empty value, "NO" or "None" all show the fixed no-injury text; any other value
        // is shown as given.
        if (TextUtils.isEmpty(injury) || "NO".equals(injury) || "None".equals(injury)) {
            injuryView.setText("无伤");
        } else {
            injuryView.setText(injury);
        }

    }

    /**
     * 切换到基本数据界面
     * @param dataContainer
     * @param titleOne
     * @param recentContainer
     * @param v
     */
    static void showDataTab( ViewGroup dataContainer,ViewGroup titleOne,ViewGroup recentContainer,View v) {
        dataContainer.setVisibility(View.VISIBLE);
        titleOne.setVisibility(View.VISIBLE);
        recentContainer.setVisibility(View.GONE);
    }

    /**
     * 切换到最近界面
     * @param dataContainer
     * @param titleOne
     * @param recentContainer
     * @param v
     */
    static void showRecentTab(ViewGroup dataContainer ,ViewGroup titleOne,ViewGroup recentContainer,View v) {
        dataContainer.setVisibility(View.GONE);
        titleOne.setVisibility(View.GONE);
        recentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭dialog
     */
    static void dismissDialog(Dialog dialog,View view) {
        dialog.dismiss();
    }

    /**
     * Adds sections to dataContainer in a fixed order: head-to-head rows, the latest game, the
     * earlier games, season averages, then the chart; a section whose list is null or empty is
     * skipped, but the chart is always added.
     */
    private void addStatsViews(List<StatsResponse.BoxScore> boxScoreList, List<StatsResponse.SeasonStats> seasonStats, List<StatsResponse.BoxScore> vsBoxscoreList, ViewGroup dataContainer) {

        if (vsBoxscoreList != null && vsBoxscoreList.size() != 0) {
            TextView vs = new TextView(activity);
            // The header names only the opponent of the first head-to-head entry; every entry then
            // gets its own row.
            vs.setText(String.format("    对阵%s统计", vsBoxscoreList.get(0).vsTeamName));
            vs.setTextColor(Color.WHITE);
            vs.setTextSize(12);
            dataContainer.addView(vs);

            for (int i = 0; i < vsBoxscoreList.size(); i++) {
                View gameStatRow = createGameStatRow(vsBoxscoreList.get(i), dataContainer);
                gameStatRow.setBackgroundColor(Color.parseColor("#4b4b4b"));
                dataContainer.addView(gameStatRow);
            }

        }

        View gameStatRow = null;
        // Index 0 is treated as the latest game, so the list is expected newest first.
        if (boxScoreList != null && boxScoreList.size() != 0) {
            gameStatRow = createGameStatRow(boxScoreList.get(0), dataContainer);
            gameStatRow.setBackgroundColor(Color.parseColor("#4990e1"));

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            TextView title = new TextView(activity);
            // matchStartTime is in seconds and is multiplied by 1000 for Date's milliseconds, e.g.
            // 1500000000 becomes 1500000000000 ms; the date is formatted in the device's default
            // time zone.
            title.setText(String.format("    最近一场(%s)", df.format(new Date(boxScoreList.get(0).matchStartTime * 1000L))));
            title.setTextColor(Color.WHITE);
            title.setTextSize(12);

            dataContainer.addView(title);
            dataContainer.addView(gameStatRow);
        }

        // Every entry after the first gets a row here, however many the list holds.
        if (boxScoreList != null && boxScoreList.size() > 1) {
            TextView title1 = new TextView(activity);
            title1.setText("    近五场");
            title1.setTextColor(Color.WHITE);
            title1.setTextSize(12);
            dataContainer.addView(title1);

            for (int i = 1; i < boxScoreList.size(); i++) {
                StatsResponse.BoxScore boxScore = boxScoreList.get(i);

                View row = createGameStatRow(boxScore, dataContainer);
                row.setBackgroundColor(Color.parseColor("#4b4b4b"));
                dataContainer.addView(row);
            }
        }


        if (seasonStats != null && seasonStats.size() != 0) {
            TextView title2 = new TextView(activity);
            title2.setText("    赛季场均");
            title2.setTextSize(12);
            title2.setTextColor(Color.WHITE);
            dataContainer.addView(title2);

            // Only the first season entry is shown, even if the list holds more.
            View gameStatRow2 = createSeasonStatRow(seasonStats.get(0), dataContainer);
            gameStatRow2.setBackgroundColor(Color.parseColor("#4b4b4b"));
            dataContainer.addView(gameStatRow2);
        }

        // Comes last because addLineChart reverses boxScoreList in place, which would change which
        // game index 0 points to.
        addLineChart(boxScoreList, dataContainer);
    }

    // 生成折线图的数据
    private void addLineChart(List<StatsResponse.BoxScore> boxScoreList, ViewGroup dataContainer) {
        if (boxScoreList != null) {
            // Reverses the caller's list itself, not a copy, so points run from oldest to newest;
            // newest-first index values [30, 20, 10] become points (0,10), (1,20), (2,30).
            Collections.reverse(boxScoreList);
        }
        // 折线图
        View lineChart = LayoutInflater.from(activity).inflate(R.layout.linechart_view, dataContainer, false);
        LineChartView lineChartView = (LineChartView) lineChart.findViewById(R.id.line_chart);

        List<PointValue> pointValues = new ArrayList<PointValue>();
        List<Line> lines = new ArrayList<Line>();

        // With a null or empty list the line has no points, but the chart view is still added.
        if (boxScoreList != null && boxScoreList.size() != 0) {

            for (int i = 0; i < boxScoreList.size(); i++) {

                float onfire = boxScoreList.get(i).onfireIndex;

                // Each point's x is its index after reversing and its y is the index value, which
                // is also shown as the point's label.
                PointValue value = new PointValue(i, onfire).setLabel(String.valueOf(onfire));

                pointValues.add(value);
            }

        }

        Line line2 = new Line(pointValues);
        line2.setCubic(false);
        line2.setFilled(true);
        line2.setPointRadius(3);
        line2.setStrokeWidth(1);
        line2.setHasLabels(true);
        line2.setColor(Color.parseColor("#0071c7"));

        lines.add(line2);
        LineChartData data = new LineChartData(lines);
        lineChartView.setLineChartData(data);

        dataContainer.addView(lineChart);

    }


    // 填充数据
    private View createGameStatRow(StatsResponse.BoxScore boxScore, ViewGroup parent) {

        // Inflated with the parent for layout params but not attached; the caller adds the row to
        // the container itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_data_item, parent, false);
        ViewGroup dataContainer = (ViewGroup) view.findViewById(R.id.data_container);

        // Expects the item layout's data_container to hold at least seven TextViews in this order:
        // points, rebounds, assists, steals, blocks, turnovers, index.
        TextView point = (TextView) dataContainer.getChildAt(0);
        point.setText(boxScore.points);
        TextView re = (TextView) dataContainer.getChildAt(1);
        re.setText(boxScore.rebounds);
        TextView as = (TextView) dataContainer.getChildAt(2);
        as.setText(boxScore.assists);
        TextView st = (TextView) dataContainer.getChildAt(3);
        st.setText(boxScore.steals);
        TextView bl = (TextView) dataContainer.getChildAt(4);
        bl.setText(boxScore.blocks);
        TextView tu = (TextView) dataContainer.getChildAt(5);
        tu.setText(boxScore.turnovers);
        TextView on = (TextView) dataContainer.getChildAt(6);
        // onfireIndex is a float, so it is turned into text by string concatenation.
        on.setText(boxScore.onfireIndex + "");

        return view;
    }

    /**
     * Fills the same seven-cell row layout as createGameStatRow, taking the values from a
     * season-average entry instead of a single game.
     */
    private View createSeasonStatRow(StatsResponse.SeasonStats boxScore, ViewGroup parent) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_data_item, parent, false);
        ViewGroup dataContainer = (ViewGroup) view.findViewById(R.id.data_container);

        TextView point = (TextView) dataContainer.getChildAt(0);
        point.setText(boxScore.pts);
        TextView re = (TextView) dataContainer.getChildAt(1);
        re.setText(boxScore.reb);
        TextView as = (TextView) dataContainer.getChildAt(2);
        as.setText(boxScore.ast);
        TextView st = (TextView) dataContainer.getChildAt(3);
        st.setText(boxScore.stl);
        TextView bl = (TextView) dataContainer.getChildAt(4);
        bl.setText(boxScore.blk);
        TextView tu = (TextView) dataContainer.getChildAt(5);
        tu.setText(boxScore.tov);
        TextView on = (TextView) dataContainer.getChildAt(6);
        on.setText(boxScore.onfire);

        return view;
    }

    // 这个是最近界面的数据
    private View createRecentRow(StatsResponse.NewsItem news) {
        // Inflated with no parent, so the row gets default layout params when it is added to the
        // recent container.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_recent_data, null, false);

        TextView title = (TextView) view.findViewById(R.id.recent_data_title);
        TextView time = (TextView) view.findViewById(R.id.recent_data_time);
        TextView content = (TextView) view.findViewById(R.id.recent_data_content);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // createTime is passed to Date as milliseconds as it stands, unlike matchStartTime, which
        // is multiplied by 1000.
        time.setText(df.format(new Date(news.createTime)));
        title.setText(news.title);

        // The content is parsed as HTML, so its markup is rendered as styled text rather than
        // shown as tags.
        content.setText(Html.fromHtml(news.content));

        return view;
    }


}
