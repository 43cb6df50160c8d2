/*
 * Lists the user's favorited items page by page and lets the user open or delete one. onCreate
 * binds views, injects the API service and database, and wires up the list and adapter callbacks.
 * Pulling from the top calls refreshNews, which fetches the first page into refreshCallback. The
 * adapter's load callback calls loadMore, which fetches the page after nextCursor into
 * loadMoreCallback. Both callbacks share items, nextCursor and the adapter's load state, and both
 * set the pull mode back to PULL_FROM_START. Long-pressing an item opens a dialog whose one option
 * removes the favorite on the server and then from the list.
 */
package com.weltator.onfire.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.ArticleListResponse2;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.ui.adapter.AutoLoadAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class FavorNewsActivity extends ToolbarActivity {

    /**
     * This is a full page. A response with fewer items is treated as the last page even if it
     * carries a next offset.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.list_view)
    PullToRefreshListView mPullToRefreshListView;

    @Bind(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    @Inject
    ApiService newsApi;

    @Inject
    ArticleDatabase database;

    /**
     * Holds the server's offset for the next page. A null or empty value means there are no more
     * pages, and both callbacks turn that into the disable load state.
     */
    private String nextCursor = null;
    private NewsAdapter adapter;
    private List<ArticleListResponse2.ActivityItem> items = new ArrayList<ArticleListResponse2.ActivityItem>();
    private Subscription subscription;
    /**
     * Set on the first refresh response, so the empty layout is attached once and only after data
     * has been requested.
     */
    private boolean emptyViewSet = false;
    private ShareDialog actionSheet;

    /**
     * Replaces the whole list with the first page. For example, 10 items with nextOffset "x" keep
     * nextCursor at "x" and set idle, while 7 items clear nextCursor and set disable. On failure
     * the list stays as it was, the load state becomes error and the server's message is toasted.
     */
    private ApiCallback<ArticleListResponse2> refreshCallback = new ApiCallback<ArticleListResponse2>() {
        @Override
        public void handleResponse(ApiResponse<ArticleListResponse2> response) {
            if (response.isSuccessful()) {
                items.clear();
                nextCursor = response.getData().nextOffset;
                items.addAll(response.getData().items);
                adapter.notifyDataSetChanged();
                if (response.getData().items.size() < PAGE_SIZE) {
                    nextCursor = null;
                }
                if (TextUtils.isEmpty(nextCursor)) {
                    adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                } else {
                    adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                }
            } else {
                adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                ToastUtils.showToastMessage(FavorNewsActivity.this, response.getErrorMessage());
            }

            // This runs after success or failure, so the empty layout appears even when the first
            // request fails.
            if (!emptyViewSet) {
                emptyViewSet = true;
                mPullToRefreshListView.setEmptyView(mLayoutEmpty);
            }
            // Ends the refresh animation and turns pulling back on, since loadMore disables it
            // while its request runs.
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };

    /**
     * Appends the next page instead of clearing the list. The page-size and cursor rules match
     * refreshCallback, but this callback neither ends a refresh animation nor attaches the empty
     * view.
     */
    private ApiCallback<ArticleListResponse2> loadMoreCallback = new ApiCallback<ArticleListResponse2>() {
        @Override
        public void handleResponse(ApiResponse<ArticleListResponse2> response) {
            if (response.isSuccessful()) {
                nextCursor = response.getData().nextOffset;
                items.addAll(response.getData().items);
                adapter.notifyDataSetChanged();
                if (response.getData().items.size() < PAGE_SIZE) {
                    nextCursor = null;
                }
                if (TextUtils.isEmpty(nextCursor)) {
                    adapter.setLoadState(AutoLoadAdapter.LoadState.disable);
                } else {
                    adapter.setLoadState(AutoLoadAdapter.LoadState.idle);
                }
            } else {
                adapter.setLoadState(AutoLoadAdapter.LoadState.error);
                ToastUtils.showToastMessage(FavorNewsActivity.this, response.getErrorMessage());
            }
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_system_message);
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        // The items list is never reassigned. The callbacks change it in place and then notify the
        // adapter.
        adapter = new NewsAdapter();
        adapter.setItems(items);
        mPullToRefreshListView.setAdapter(adapter);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter.setLoadState(AutoLoadAdapter.LoadState.idle);

        // Method references route list and adapter events to the methods below. refreshNews takes
        // its PullToRefreshBase argument only to fit the listener.
        mPullToRefreshListView.setOnRefreshListener(this::refreshNews);
        adapter.setLoadCallback(this::loadMore);
        mPullToRefreshListView.setOnItemClickListener(this::onItemClick);
        mPullToRefreshListView.setOnItemLongClickListener(this::onItemLongClick);
    }

    void refreshNews(PullToRefreshBase base) {
        // A refresh always starts again from the first page
        newsApi.getFavRoll(null).enqueue(refreshCallback);
    }

    final void loadMore() {
        // Pulling is disabled so a refresh cannot start while this page loads. Both callbacks
        // restore PULL_FROM_START.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The first page goes through the refresh callback so the empty view gets attached
        if (TextUtils.isEmpty(nextCursor)) {
            newsApi.getFavRoll(nextCursor).enqueue(refreshCallback);
        } else {
            newsApi.getFavRoll(nextCursor).enqueue(loadMoreCallback);
        }
    }

    /**
     * The item is read through parent.getAdapter() rather than from items, and a row that is not
     * an ActivityItem is ignored. Type "1" is an article and opens the favor web view. Any other
     * type is treated as a post and opened by its post id.
     */
    final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null && obj instanceof ArticleListResponse2.ActivityItem) {
            ArticleListResponse2.ActivityItem item = (ArticleListResponse2.ActivityItem) obj;

            if ("1".equals(item.type)) {
                IntentRouter.openFavorWebView(this, item.article.id, true);
            } else {
                IntentRouter.openHotPostItem(parent.getContext(), item.post.id);
            }
        }
    }

    /**
     * Always returns true, which consumes the long press so it is not also handled as a click.
     */
    boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null && obj instanceof ArticleListResponse2.ActivityItem) {
            showDeleteAction((ArticleListResponse2.ActivityItem) obj);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The dialog is built once and reused. Only its callback is replaced on each call, so it acts
     * on the item pressed this time. The id sent is picked by type, as in onItemClick. The item is
     * removed locally only after the server confirms, and a failed request leaves the list
     * unchanged with no message.
     */
    public void showDeleteAction(final ArticleListResponse2.ActivityItem item) {
        if (actionSheet == null) {
            actionSheet = new ShareDialog(this);
            actionSheet.setOption1Text(R.string.delete);
            actionSheet.setOption1Visible(true);
            actionSheet.setShareLayoutVisible(false);
        }
        actionSheet.setCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onSelected() {
                String id = "1".equals(item.type) ? item.article.id : item.post.id;
                newsApi.removeFavArticle(id, item.type).enqueue(new ApiCallback<BaseResponse2>() {
                    @Override
                    public void handleResponse(ApiResponse<BaseResponse2> response) {
                        if (response.isSuccessful()) {
                            items.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        actionSheet.show(null, null, false, null);
    }

}
