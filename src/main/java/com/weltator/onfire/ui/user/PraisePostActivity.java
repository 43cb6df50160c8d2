/*
 * Shows the current user's praised-post feed in a pull-to-refresh list, loaded in pages of 12 from
 * getRewardRolls. refresh fetches the first page with an empty cursor and replaces the adapter's
 * items, while the load-more listener fetches the next page with the stored cursor and appends it.
 * Both requests disable pulling while they run and restore pull-from-start when the callback
 * returns, and both decide from the page size whether more pages may follow.
 */
package com.weltator.onfire.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import javax.inject.Inject;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.model.FeedPage2;
import com.weltator.onfire.base.ToolbarActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PraisePostActivity extends ToolbarActivity {
    @Inject
    ApiService api;

    @Inject
    AppSettings userManager;

    private PullToRefreshListView listView;
    private ViewGroup emptyContainer;
    private PraisePostAdapter adapter;
    private ProgressBar progressBar;

    /**
     * Offset for the next page: empty means the first page, and each successful response replaces
     * it with the server's nextOffset.
     */
    private String cursor = "";

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.fragment_some_user_publish);
        // Injection runs before loadListeners because refresh immediately uses api and
        // userManager.
        AppComponentProvider.getComponent().inject(this);
        initViews();

        loadListeners();

    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.some_user_publish_list_view);
        emptyContainer = (ViewGroup) findViewById(R.id.empty_container);
        adapter = new PraisePostAdapter();
        listView.setAdapter(adapter);
        progressBar = (ProgressBar) findViewById(R.id.some_user_progress_bar);
        // The spinner stays visible until the first response arrives, whether or not it succeeds.
        progressBar.setVisibility(View.VISIBLE);

    }

    private void loadListeners() {
        // Starts the first load before the listeners are registered.
        refresh();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });

        adapter.setLoadMoreListener(new PraisePostAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                adapter.setLoadState(PraisePostAdapter.LoadState.loading);
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                // Uses the cursor left by the previous page; pulling is disabled while this runs,
                // so a refresh cannot reset the cursor midway.
                api.getRewardRolls(userManager.getUserInfo().userId, cursor, "12").enqueue(new ApiCallback<FeedPage2>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedPage2> response) {
                        if (response.isSuccessful()) {
                            cursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);
                            // A short page marks the end: with 12 items the state becomes idle so
                            // the next page can be requested, with 5 it becomes disable.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(PraisePostAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(PraisePostAdapter.LoadState.idle);
                            }
                        } else {
                            // On failure the items already shown stay as they were, and the error
                            // state lets the user retry.
                            adapter.setLoadState(PraisePostAdapter.LoadState.error);
                        }

                        progressBar.setVisibility(View.GONE);
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
    }

    private void refresh() {
        // Resets paging so the request asks for the first page again.
        cursor = "";

        // Load more is switched off until the first page is back, so the footer cannot request a
        // page with the reset cursor.
        adapter.setLoadState(PraisePostAdapter.LoadState.disable);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        api.getRewardRolls(userManager.getUserInfo().userId, cursor, "12").enqueue(new ApiCallback<FeedPage2>() {
            @Override
            public void handleResponse(ApiResponse<FeedPage2> response) {
                // On failure the items and the disable state are left unchanged; only the spinner
                // and the pull state are reset below.
                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    adapter.setItems(response.getData().items);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(PraisePostAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(PraisePostAdapter.LoadState.idle);
                    }

                    // The empty view is attached only when the first page has no items.
                    if (response.getData().items.size() == 0) {
                        listView.setEmptyView(emptyContainer);
                    }
                }

                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });

    }
}
