/*
 * Shows a pull-to-refresh list of praise entries for the user whose id arrives in the otherId
 * intent extra. Both refresh and loadMore call getPraiseRoll with the shared cursor field. refresh
 * restarts from an empty cursor and replaces the adapter's items; loadMore continues from the
 * stored cursor and appends. Each successful page stores nextOffset as the next cursor, and a page
 * of fewer than 12 items switches the adapter to the disable state. The adapter gets a load-more
 * listener built from this activity, and pulling the list calls refresh.
 */
package com.weltator.onfire.ui.circle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ConcurrencyPage;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import javax.inject.Inject;

public class PraisePostListActivity extends ToolbarActivity {
    private Activity activity;
    private PullToRefreshListView listView;
    /**
     * The paging offset sent with every request; refresh always sends it empty.
     */
    private String cursor = "";
    private PraisePostUserListAdapter adapter;
    private String otherUserId = "";
    @Inject
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_some_user_publish);
        activity = this;
        listView = (PullToRefreshListView) findViewById(R.id.some_user_publish_list_view);
        // Injection must come before setup, because setup calls refresh, which uses api right
        // away.
        AppComponentProvider.getComponent().inject(this);
        setup();
    }

    private void setup() {
        adapter = new PraisePostUserListAdapter();
        otherUserId = getIntent().getStringExtra("otherId");

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The adapter shows the loading state until the first refresh returns.
        adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.loading);
        listView.setAdapter(adapter);
        refresh();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });

        adapter.setLoadMoreListener(PraisePostUserListListener.create(this));
    }

    final void loadMore() {
        api.getPraiseRoll(otherUserId,
                cursor).enqueue(new ApiCallback<ConcurrencyPage>() {
            @Override
            public void handleResponse(ApiResponse<ConcurrencyPage> response) {

                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    List<ConcurrencyPage.ConcurrencyItem> items = response.getData().items;

                    adapter.appendItems(items);

                    // Example: 12 items leave the state idle so another page can be requested,
                    // while 5 items or an empty page switch it to disable.
                    if (items.size() < 12) {
                        adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.disable);
                    } else {
                        adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.idle);
                    }

                } else {
                    // On failure the cursor is left unchanged, so a retry asks for the same page
                    // again.
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.error);
                }
            }
        });

    }

    private void refresh() {
        // The old cursor is kept so a failed refresh can restore it, letting a later loadMore
        // continue where the list stopped.
        final String previousCursor = cursor;
        cursor = "";
        api.getPraiseRoll(otherUserId,
                cursor).enqueue(new ApiCallback<ConcurrencyPage>() {
            @Override
            public void handleResponse(ApiResponse<ConcurrencyPage> response) {

                if (response.isSuccessful()) {
                    cursor = response.getData().nextOffset;
                    List<ConcurrencyPage.ConcurrencyItem> items = response.getData().items;

                    adapter.setItems(items);
                    if (items.size() < 12) {
                        adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.disable);
                    } else {
                        adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.idle);
                    }

                } else {
                    cursor = previousCursor;
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    adapter.setLoadState(PraisePostUserListAdapter.PraiseLoadState.error);
                }
                // Runs after success and failure alike, ending the pull indicator and setting
                // PULL_FROM_START again.
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }


}
