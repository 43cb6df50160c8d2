/*
 * Shows the user's lineup history as a pull-to-refresh list, fetching pages from api.getLineupRoll
 * with a cursor and a page size. loadFirstPage resets the cursor and replaces the adapter's rows,
 * while the adapter's load-more listener appends the next page using the cursor from the previous
 * response. Both paths set the adapter's LoadState from the result. A shared requestGeneration
 * counter lets a refresh invalidate any load-more response still pending. The ApiService field
 * must be injected in onCreate before initView issues the first request.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.MatchHistoryResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

public class LineupHistoryActivity extends ToolbarActivity {

    @Inject
    ApiService api;

    private PullToRefreshListView listView;
    private LineupHistoryAdapter adapter;
    private Activity activity;

    /**
     * Offset token for the next page. Empty means start from the first page, and each successful
     * response replaces it with nextOffset.
     */
    private String cursor = "";
    private int pageSize = 10;
    /**
     * Incremented by every first-page load. A load-more callback that captured an older value
     * drops its response, so rows from before a refresh are not appended after it.
     */
    private int requestGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup_history);
        // Injection has to run before initView, because initView calls api at once through
        // loadFirstPage.
        AppComponentProvider.getComponent().inject(this);
        activity = this;
        initView();
    }

    private void initView() {
        adapter = new LineupHistoryAdapter();
        listView = (PullToRefreshListView) findViewById(R.id.lineup_history_listview);
        listView.setAdapter(adapter);

        //进入Loading模式
        loadFirstPage();
        // Marks the footer as loading for the first request; the callback later sets idle, disable
        // or error from the result.
        adapter.setLoadState(LineupHistoryAdapter.LoadState.loading);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                LineupHistoryActivity.this.loadFirstPage();
            }
        });

        adapter.setLoadMoreListener(new LineupHistoryAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Snapshot of the generation at request time, compared when the response comes
                // back.
                final int generation = requestGeneration;
                api.getLineupRoll(cursor, String.valueOf(pageSize)).enqueue(new ApiCallback<MatchHistoryResponse>() {
                    @Override
                    public void handleResponse(ApiResponse<MatchHistoryResponse> response) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            cursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().records);
                            // A short page means there are no more rows. With pageSize 10,
                            // receiving 7 records disables the footer, while 10 keeps it idle so
                            // the next footer draw requests another page.
                            if (response.getData().records.size() < pageSize) {
                                adapter.setLoadState(LineupHistoryAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(LineupHistoryAdapter.LoadState.idle);
                            }
                        } else {
                            ToastUtils.showToastMessage(activity, response.getErrorMessage());
                            adapter.setLoadState(LineupHistoryAdapter.LoadState.error);
                        }
                    }
                });
            }
        });
    }

    private void loadFirstPage() {
        cursor = "";
        requestGeneration++;
        api.getLineupRoll(cursor, String.valueOf(pageSize)).enqueue(new ApiCallback<MatchHistoryResponse>() {
            @Override
            public void handleResponse(ApiResponse<MatchHistoryResponse> response) {
                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    // Replaces rather than appends, since this is the first page after a reset or
                    // refresh.
                    adapter.setItems(response.getData().records);
                    if (response.getData().records.size() < pageSize) {
                        adapter.setLoadState(LineupHistoryAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(LineupHistoryAdapter.LoadState.idle);
                    }
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    adapter.setLoadState(LineupHistoryAdapter.LoadState.error);
                }
                // Ends the pull-to-refresh indicator whether the request succeeded or failed.
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }
}
