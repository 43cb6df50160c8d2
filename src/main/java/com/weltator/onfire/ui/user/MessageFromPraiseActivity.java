/*
 * Lists praise messages for the current user in a pull-to-refresh list, fetched twelve at a time
 * with an offset token. loadFirstPage clears the offset and replaces the adapter's items. The
 * adapter's load-more callback sends the saved offset and appends the next page. In both paths
 * pull-to-refresh is off while a request is pending, and a page shorter than twelve sets disable
 * so no further pages are requested.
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

import javax.inject.Inject;

public class MessageFromPraiseActivity extends ToolbarActivity {

    @Inject
    ApiService api;

    @Inject
    AppSettings userManager;
    private PullToRefreshListView listView;
    private ViewGroup emptyContainer;
    private ProgressBar progressBar;

    private PraiseMeMessageAdapter adapter;

    /**
     * Offset for the next page; an empty value asks for the first page.
     */
    private String lastId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_some_user_publish);
        // Must run before setupList, whose first request uses api and userManager.
        AppComponentProvider.getComponent().inject(this);
        initViews();
        setupList();
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.some_user_publish_list_view);
        emptyContainer = (ViewGroup) findViewById(R.id.empty_container);
        // The adapter exists before setupList installs its load-more listener and starts loading.
        adapter = new PraiseMeMessageAdapter();
        listView.setAdapter(adapter);
        progressBar = (ProgressBar) findViewById(R.id.some_user_progress_bar);
        // Stays visible until the first response, successful or not, hides it.
        progressBar.setVisibility(View.VISIBLE);

    }

    private void setupList() {
        loadFirstPage();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });

        adapter.setLoadMoreListener(new PraiseMeMessageAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the adapter as loading and turns off pull-to-refresh, so a refresh cannot
                // reset lastId while this page is pending.
                adapter.setLoadState(PraiseMeMessageAdapter.LoadState.loading);
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                // The user id is read from the user info on every request.
                api.getPraiseMessages(userManager.getUserInfo().userId, lastId, "" + 12).enqueue(new ApiCallback<FeedPage2>() {
                    @Override
                    public void handleResponse(ApiResponse<FeedPage2> response) {
                        if (response.isSuccessful()) {
                            // The saved nextOffset is what the next load-more sends.
                            lastId = response.getData().nextOffset;
                            adapter.appendItems(response.getData().items);
                            // Example: 5 items set disable and end paging, while 12 items set idle
                            // so the adapter may ask for another page.
                            if (response.getData().items.size() < 12) {
                                adapter.setLoadState(PraiseMeMessageAdapter.LoadState.disable);
                            } else {
                                adapter.setLoadState(PraiseMeMessageAdapter.LoadState.idle);
                            }
                        } else {
                            // A failed page keeps lastId, so a later retry asks for the same page.
                            adapter.setLoadState(PraiseMeMessageAdapter.LoadState.error);
                        }
                        progressBar.setVisibility(View.GONE);
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                });
            }
        });
    }


    private void loadFirstPage() {
        lastId = "";
        // Load-more stays disabled until this response sets the state, and pull-to-refresh is off
        // in the meantime.
        adapter.setLoadState(PraiseMeMessageAdapter.LoadState.disable);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        api.getPraiseMessages(userManager.getUserInfo().userId, lastId, "" + 12).enqueue(new ApiCallback<FeedPage2>() {
            @Override
            public void handleResponse(ApiResponse<FeedPage2> response) {
                if (response.isSuccessful()) {
                    lastId = response.getData().nextOffset;
                    adapter.setItems(response.getData().items);
                    if (response.getData().items.size() < 12) {
                        adapter.setLoadState(PraiseMeMessageAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(PraiseMeMessageAdapter.LoadState.idle);
                    }
                    // Only a successful first page with zero items installs the empty view.
                    if(response.getData().items.size()==0) {
                        listView.setEmptyView(emptyContainer);
                    }
                }
                // After any response the spinner hides and refresh is re-enabled. On failure the
                // state stays at the disable set at the start of this method, so pulling to
                // refresh is how to try again.
                progressBar.setVisibility(View.GONE);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }
}
