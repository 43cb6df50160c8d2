/*
 * Lists the tags the user subscribes to, paged by a string cursor through getTagSubscribes.
 * Pull-to-refresh resets the cursor to "0" and reloads, and the adapter's load callback fetches
 * the next page with pulling disabled. Both paths go through loadPage, whose callback merges
 * results into mItems (the list the adapter shares), sets the load state and restores pull mode.
 * An IdHolder event on the bus removes the matching tag. onDestroy cancels the pending call and
 * unregisters from the bus.
 */
package com.weltator.onfire.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.FeedPage;
import com.weltator.onfire.model.FollowItem;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.IdHolder;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import retrofit2.Call;

public class MySubscriptionActivity extends ToolbarActivity {

    @Inject
    ApiService mApi;

    @Bind(R.id.list_view)
    PullToRefreshListView mListView;

    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    private MySubscriptionListAdapter mAdapter;
    private final List<FollowItem> mItems = new ArrayList<FollowItem>();
    /**
     * "0" marks the first page; null or empty after a load means no further pages.
     */
    private String mCursor = "0";
    /**
     * Stays false until the first response arrives, successful or not.
     */
    private boolean mLoaded = false;
    /**
     * Holds only the latest request, so that onDestroy can cancel it.
     */
    private Call<FeedPage> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        mAdapter = new MySubscriptionListAdapter();
        mAdapter.setItems(mItems);

        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(this::refreshFromStart);
        mAdapter.setLoadCallback(this::loadWithPullDisabled);
        mAdapter.setLoadState(AutoLoadAdapter.LoadState.idle);
        setTitle("订阅");
        EventBus.getDefault().register(this);
    }

    void refreshFromStart(PullToRefreshBase refreshView) {
        mAdapter.setLoadState(AutoLoadAdapter.LoadState.loading);
        mCursor = "0";
        loadPage();
    }

    /**
     * Pull is disabled while a next page loads so a refresh cannot start mid-request; loadPage's
     * callback turns it back on after any response.
     */
    final void loadWithPullDisabled() {
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        loadPage();
    }

    private void loadPage() {
        mCall = mApi.getTagSubscribes(mCursor);
        mCall.enqueue(new ApiCallback<FeedPage>() {
            @Override
            public void handleResponse(ApiResponse<FeedPage> response) {
                if (response.isSuccessful()) {
                    // A first-page cursor clears the list before appending, so a refresh replaces
                    // the items instead of duplicating them.
                    if (TextUtils.isEmpty(mCursor) || mCursor.equals("0")) {
                        mItems.clear();
                    }
                    mCursor = response.getData().nextOffset;
                    mItems.addAll(response.getData().items);
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than 20 is taken as the last. Example: 20 items with
                    // nextOffset "20" leave the cursor at "20" and the state idle, while 7 items
                    // null the cursor and disable loading.
                    if (response.getData().items.size() < 20) {
                        mCursor = null;
                    }

                    if (TextUtils.isEmpty(mCursor)) {
                        mAdapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                    } else {
                        mAdapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                    }
                } else {
                    mAdapter.setLoadState(AutoLoadAdapter.LoadState.error);
                    ToastUtils.showToastMessage(MySubscriptionActivity.this, response.getErrorMessage());
                    // Login is opened only for retryable errors after the first response, never on
                    // the initial one.
                    if (response.isRetryable() && mLoaded) {
                        IntentRouter.openLogin(MySubscriptionActivity.this);
                    }
                }
                // The empty view is attached only after the first response, so the empty layout
                // cannot appear before any data has been fetched.
                if (!mLoaded) {
                    mLoaded = true;
                    mListView.setEmptyView(mLayoutEmpty);
                }
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    /**
     * EventBus delivers IdHolder here by the onEvent method name. Only the first item with an
     * equal tag is removed, and breaking right away avoids stepping over the shifted index.
     */
    public void onEvent(IdHolder idHolder) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).tag.equals(idHolder.id)) {
                mItems.remove(i);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the latest request from running on after the activity is destroyed.
        if (mCall != null) {
            mCall.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
}
