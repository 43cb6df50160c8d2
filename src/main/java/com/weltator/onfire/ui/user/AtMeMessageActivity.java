/*
 * Screen listing messages that mention the current user, loaded page by page from
 * api.getAtMessages with a page size of 12. loadFirstPage resets the cursor and replaces the
 * adapter's items, and pull-to-refresh reruns it. The adapter's load-more callback fetches the
 * next page from the stored cursor and appends it. Each request turns pull-to-refresh off while it
 * runs and back on when the response arrives, and the adapter's load state tracks whether another
 * page may exist.
 */
package com.weltator.onfire.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.FeedPage2;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AtMeMessageActivity extends ToolbarActivity {
    ApiService api;
    AppSettings userSession;

    private PullToRefreshListView listView;
    private ViewGroup emptyContainer;
    private ProgressBar progressBar;
    private AtMeMessageAdapter adapter;
    /**
     * Offset for the next page. Empty means start from the first page, and each successful
     * response replaces it with the server's nextOffset.
     */
    private String cursor = "";
    /**
     * Stays empty when no user info is present, in which case requests are sent with an empty user
     * id.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_some_user_publish);

        // Injection must come before the userSession read on the next line and before
        // setupListeners starts the first request, or those fields would still be null.
        AppComponentProvider.getComponent().inject(this);
        if (userSession.getUserInfo() != null) userId = userSession.getUserInfo().userId;

        initViews();
        setupListeners();
    }

    private void initViews() {
        listView = (PullToRefreshListView)findViewById(R.id.some_user_publish_list_view);
        emptyContainer = (ViewGroup)findViewById(R.id.empty_container);
        adapter = new AtMeMessageAdapter();
        listView.setAdapter(adapter);
        progressBar = (ProgressBar)findViewById(R.id.some_user_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void setupListeners() {
        // The first page is requested before the listeners below are set; its callback arrives
        // later, once the views and listeners exist.
        loadFirstPage();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });

        adapter.setOnLoadMoreListener(new AtMeMessageAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marking the adapter as loading and disabling pull-to-refresh keeps a refresh
                // from racing with a page being appended from the same cursor.
                adapter.setLoadState(AtMeMessageAdapter.LoadState.loading);
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                api.getAtMessages(userId, cursor, "12").enqueue(new ApiCallback<FeedPage2>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedPage2> response) {
                        if (response.isSuccessful()) {
                            cursor = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);
                            // A page shorter than 12 means there are no more pages, so load-more
                            // is disabled. For example, 12 items leave it idle for another
                            // request, while 5 items disable it. A full final page leads to one
                            // more request that returns fewer items.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(AtMeMessageAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(AtMeMessageAdapter.LoadState.idle);
                            }
                        } else {
                            // On failure the cursor is kept, so a later retry asks for the same
                            // page again.
                            adapter.setLoadState(AtMeMessageAdapter.LoadState.error);
                        }
                        // These steps run after success and failure alike: they hide the progress
                        // bar, end the refresh spinner and re-enable pulling down from the top.
                        progressBar.setVisibility(View.GONE);
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
    }

    private void loadFirstPage() {
        cursor = "";
        // Load-more stays disabled while the first page loads, so it cannot fire with the empty
        // cursor at the same time.
        adapter.setLoadState(AtMeMessageAdapter.LoadState.disable);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        api.getAtMessages(userId, cursor, "12").enqueue(new ApiCallback<FeedPage2>() {
            @Override
            public void handleResponse(ApiResponse<FeedPage2> response) {
                // On failure the previous items remain and load-more stays disabled from the step
                // above; only the progress and refresh state below are reset.
                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    adapter.replaceItems(response.getData().items);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(AtMeMessageAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(AtMeMessageAdapter.LoadState.idle);
                    }
                    // The empty view is attached only when the first page comes back with no
                    // items, and nothing here removes it on a later refresh.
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
