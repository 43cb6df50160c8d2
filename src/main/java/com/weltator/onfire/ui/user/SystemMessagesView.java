/*
 * Frame view that loads the user's message roll page by page and shows it in a pull-to-refresh
 * list. The constructor inflates the layout, injects api, binds the views and wires the refresh,
 * load-more and item-click callbacks. The refresh paths end in getData, which fetches from
 * nextCursor. On success it replaces or extends messages and sets the adapter's load state.
 * nextCursor and hasLoaded carry state between calls, and the call in flight is cancelled when the
 * view leaves the window.
 */
package com.weltator.onfire.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.MessageItem;
import com.weltator.onfire.model.MessageListResponse2;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import retrofit2.Call;

public class SystemMessagesView extends FrameLayout {
    @Bind(R.id.list_view)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    ApiService api;

    private final ArrayList<MessageItem> messages = new ArrayList<>();
    private SystemMessagesAdapter adapter;
    private Call<MessageListResponse2> pendingCall;
    /**
     * An empty cursor or "0" means the first page, so getData clears messages before adding. A
     * null or empty cursor after a response means there are no more pages.
     */
    private String nextCursor = "";
    // 监测有没有异步加载过，若加载过，如果获取不到数据，就去登录
    private boolean hasLoaded = false;

    public SystemMessagesView(Context context) {
        this(context, null);
    }

    public SystemMessagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemMessagesView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_system_message, this);
        // Injection must happen before any getData call, because that call uses api.
        AppComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);

        adapter = new SystemMessagesAdapter();
        adapter.setItems(messages);
        mPullToRefreshListView.setAdapter(adapter);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(SystemMessagesRefreshListener.create(this));

        adapter.setLoadCallback(SystemMessagesLoadMoreListener.create(this));
        mPullToRefreshListView.setOnItemClickListener(SystemMessagesItemClickListener.create(this));
    }

    final void onRefresh(PullToRefreshBase refreshView) {
        adapter.setLoadState(AutoLoadAdapter.LoadState.loading);
        // Resetting the cursor to "0" makes the next successful response replace the list instead
        // of appending to it.
        nextCursor = "0";
        getData();
    }

    final void disableLoadMoreAndReload() {
        // Turns pulling off while this load runs; the getData callback sets PULL_FROM_START again.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        getData();
    }

    final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        // Only Article items open anything. Other items are ignored, and so is null for a position
        // with no item.
        if (item != null && item instanceof Article) {
            Article article = (Article) item;
            // 进入对应的新闻
            IntentRouter.openNewsByType(getContext(), article);
        }
    }

    public void onLoadMore() {
        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
    }

    public void getData() {
        pendingCall = api.getUserMessageRoll(nextCursor);
        pendingCall.enqueue(new ApiCallback<MessageListResponse2>() {
            @Override
            public void handleResponse(ApiResponse<MessageListResponse2> response) {
                if (response.isSuccessful()) {
                    // After a refresh the cursor is "0", so old messages are dropped. With a
                    // cursor such as "40", the page is appended instead.
                    if (nextCursor.equals("0") || TextUtils.isEmpty(nextCursor)) {
                        messages.clear();
                    }
                    nextCursor = response.getData().nextOffset;
                    messages.addAll(response.getData().data);
                    adapter.notifyDataSetChanged();
                    // A page shorter than 20 counts as the last, overriding the returned offset.
                    // For example, 12 items give a null cursor and the footer becomes disable,
                    // while 20 items with a non-empty offset keep it idle.
                    if (response.getData().data.size() < 20) {
                        nextCursor = null;
                    }
                    if (TextUtils.isEmpty(nextCursor)) {
                        adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                    } else {
                        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                    }
                } else {
                    adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                    ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                    if (response.isRetryable() && hasLoaded) {
                        IntentRouter.openLogin(getContext());
                    }
                }
                // The empty view is attached only after the first response, so the empty layout
                // does not show while the first load is pending.
                if (!hasLoaded) {
                    hasLoaded = true;
                    mPullToRefreshListView.setEmptyView(mLayoutEmpty);
                }
                // Runs on success and failure alike, ending the pull animation and turning pulling
                // back on.
                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the most recent call is kept, so only that call can be cancelled here.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
