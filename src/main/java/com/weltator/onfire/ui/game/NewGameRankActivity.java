/*
 * Shows a room's weekly and monthly rankings in two lists, with two buttons choosing which list is
 * visible. onCreate injects the ApiService, and then init builds two NewGameRankAdapter instances,
 * reads dateNum and roomId from the starting Intent and sends both rank requests. Each reply fills
 * its own adapter and moves it to disable. On failure it shows a toast and moves the adapter to
 * error, where the adapter's load-more listener repeats the whole request. Tapping a row that
 * holds a user opens that user's page.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.OnFireUserResponse;
import com.weltator.onfire.model.OnFireUserResponse.OnFireUser;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class NewGameRankActivity extends BaseActivity {

    private ListView weekListView, monthListView;//周排名列表，月排名列表
    private TextView backText;//返回按钮
    private Button weekButton, monthButton;//周、月按钮
    private NewGameRankAdapter weekAdapter,monthAdapter;
    private String dateNum = "";
    private String roomId = "";
    /**
     * Holds the activity so the anonymous click listeners and API callbacks can pass it, since an
     * inner this there would mean the listener.
     */
    private Activity activity13;

    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_rank);

        activity13=NewGameRankActivity.this;
        // Must run before init, because init calls loadWeekRank and loadMonthRank, which use
        // apiService.
        AppComponentProvider.getComponent().inject(this);
        init();
    }

    private void init() {
        weekAdapter=new NewGameRankAdapter();
        monthAdapter=new NewGameRankAdapter();

        // Both lists start in loading because their requests are sent later in init.
        weekAdapter.setState(NewGameRankAdapter.LoadState.loading);
        monthAdapter.setState(NewGameRankAdapter.LoadState.loading);
        // A tap on the error footer loads the whole rank again.
        weekAdapter.setOnLoadMoreListener(this::loadWeekRank);
        monthAdapter.setOnLoadMoreListener(this::loadMonthRank);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so the empty defaults are replaced by
        // null and passed on to the requests as they are.
        dateNum = intent.getStringExtra("dateNum");
        roomId = intent.getStringExtra("roomId");

        weekListView = (ListView) findViewById(R.id.new_game_week_rank_listview);
        monthListView = (ListView) findViewById(R.id.new_game_month_rank_listview);

        backText = (TextView) findViewById(R.id.menu_left);
        weekButton = (Button) findViewById(R.id.week_rank_bt);
        monthButton = (Button) findViewById(R.id.month_rank_bt);
        weekListView.setAdapter(weekAdapter);
        monthListView.setAdapter(monthAdapter);


        backText.setOnClickListener(this::onBackClick);
        weekButton.setOnClickListener(this::onWeekClick);
        monthButton.setOnClickListener(this::onMonthClick);

        // The two requests are independent, and each callback touches only its own adapter, so
        // they may finish in either order.
        loadWeekRank();

        loadMonthRank();

        weekListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // getItemAtPosition goes through the list's adapter. A null item is ignored, so
                // only rows backed by a user open a page.
                OnFireUser user = (OnFireUser) parent.getItemAtPosition(position);
                if (user != null) {
                    IntentRouter.openSomeUser(activity13, user.user.userId, 0);
                }
            }
        });


        monthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                OnFireUser user = (OnFireUser) parent.getItemAtPosition(position);
                if (user != null) {
                    IntentRouter.openSomeUser(activity13, user.user.userId, 0);
                }
            }
        });
    }

    final void onBackClick(View v) {//返回
        finish();
    }

    void onWeekClick(View v) {//周排名
        // Acts only while the week list is hidden, so tapping the already selected button changes
        // nothing. Otherwise it swaps both buttons' colours and backgrounds and hides the month
        // list.
        if (weekListView.getVisibility()==View.GONE){
            weekListView.setVisibility(View.VISIBLE);
            weekButton.setTextColor(Color.parseColor("#0071c7"));
            monthButton.setTextColor(Color.WHITE);
            weekButton.setBackgroundResource(R.drawable.live_button_select_bg);
            monthButton.setBackgroundResource(R.drawable.data_button_unselect_bg);
            monthListView.setVisibility(View.GONE);
        }
    }

    void onMonthClick(View v) {//月排名
        // The same switch as onWeekClick, with the month list shown and the week list hidden.
        if (monthListView.getVisibility()==View.GONE){
            weekButton.setTextColor(Color.WHITE);
            monthButton.setTextColor(Color.parseColor("#0071c7"));
            monthListView.setVisibility(View.VISIBLE);
            weekButton.setBackgroundResource(R.drawable.live_button_unselect_bg);
            monthButton.setBackgroundResource(R.drawable.data_button_select_bg);
            weekListView.setVisibility(View.GONE);
        }

    }

    private void loadWeekRank() {
        apiService.getWeekRank(dateNum, roomId).enqueue(new ApiCallback<OnFireUserResponse>() {
            @Override
            public void handleResponse(ApiResponse<OnFireUserResponse> response) {
                if (response.isSuccessful()) {
                    weekAdapter.setItems(response.getData().users);
                    // One response carries the whole ranking, so the adapter goes straight from
                    // loading to disable.
                    weekAdapter.setState(NewGameRankAdapter.LoadState.disable);
                } else {
                    ToastUtils.showToastMessage(activity13, response.getErrorMessage());
                    // Only this error state lets the listener set in init run loadWeekRank again.
                    weekAdapter.setState(NewGameRankAdapter.LoadState.error);
                }
            }
        });
    }

    private void loadMonthRank() {
        apiService.getMonthRank(dateNum, roomId).enqueue(new ApiCallback<OnFireUserResponse>() {
            @Override
            public void handleResponse(ApiResponse<OnFireUserResponse> response) {
                if (response.isSuccessful()) {
                    monthAdapter.setItems(response.getData().users);
                    monthAdapter.setState(NewGameRankAdapter.LoadState.disable);
                } else {
                    ToastUtils.showToastMessage(activity13, response.getErrorMessage());
                    // Failure here affects only the month list, and the week list keeps whatever
                    // state it has.
                    monthAdapter.setState(NewGameRankAdapter.LoadState.error);
                }
            }
        });
    }
}
