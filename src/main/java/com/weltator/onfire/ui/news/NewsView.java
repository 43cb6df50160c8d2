/*
 * Shows one news channel as a pull-to-refresh list with paging. setNewsColumn must be called
 * before any load: it creates the adapter and wires refresh, load-more and item clicks. A pull
 * calls loadFirstPage, which requests with no offset into firstPageCallback; load-more requests
 * from nextPage into loadMoreCallback. Both callbacks set read flags from readStore, change the
 * items list that the adapter shares, and set the load state from nextOffset and page size.
 * EventBus registration follows attach and detach, and onEvent marks a matching item read.
 * Clicking a paid article goes through login and up to two API calls before it opens.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.model.PurchaseResponse;
import com.weltator.onfire.model.StringResponse;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.event.MessageHolder;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NewsView extends FrameLayout {

    /**
     * The adapter is built over this same list, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private final ArrayList<Article> items = new ArrayList<>();
    ApiService api;
    ArticleDatabase readStore;
    AppSettings appSettings;
    private PullToRefreshListView listView;
    private NewsListAdapter adapter;
    /**
     * Offset for the next request; null or empty means there are no more pages.
     */
    private String nextPage = null;
    private NewsChannel column;
    /**
     * The empty layout is attached only after the first response, so it does not flash before any
     * data arrives.
     */
    private boolean emptyViewAttached;

    private LinearLayout emptyLayout;
    private ApiCallback<TagFeedResponse> firstPageCallback = new ApiCallback<TagFeedResponse>() {
        @Override
        public void handleResponse(ApiResponse<TagFeedResponse> response) {
            if (response.isSuccessful()) {

                // The listener gets the raw response before items are replaced, and only on
                // success.
                if (refreshCallback != null) {
                    refreshCallback.onDataLoaded(response);
                }

                // A first page replaces the list instead of appending to it.
                items.clear();
                nextPage = response.getData().nextOffset;
                for (int i = 0; i < response.getData().data.size(); i++) {
                    Article article = response.getData().data.get(i);
                    // Read flags come from the local store, so articles opened earlier stay dimmed
                    // after a refresh.
                    article.isRead = readStore.isArticleRead(article.articleId);
                }
                items.addAll(response.getData().data);

                adapter.setBanners(response.getData().focus);
                adapter.notifyDataSetChanged();
                // 不足一页说明没有更多数据
                if (response.getData().data.size() < 20) {
                    nextPage = null;
                }
                if (TextUtils.isEmpty(nextPage)) {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.disable);
                } else {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
                }
            } else {
                adapter.setLoadState(BaseNewsListAdapter.LoadState.error);
                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
            }

            if (!emptyViewAttached) {
                emptyViewAttached = true;
                listView.setEmptyView(emptyLayout);
            }
            // Ends the pull spinner and turns pulling back on, since loadNextPage may have
            // disabled it.
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };
    /**
     * Appends to the list and leaves the banners alone; there is no pull spinner to end here.
     */
    private ApiCallback<TagFeedResponse> loadMoreCallback = new ApiCallback<TagFeedResponse>() {
        @Override
        public void handleResponse(ApiResponse<TagFeedResponse> response) {
            if (response.isSuccessful()) {
                nextPage = response.getData().nextOffset;
                for (int i = 0; i < response.getData().data.size(); i++) {
                    Article article = response.getData().data.get(i);
                    article.isRead = readStore.isArticleRead(article.articleId);
                }
                items.addAll(response.getData().data);

                adapter.notifyDataSetChanged();
                if (response.getData().data.size() < 20) {
                    nextPage = null;
                }

                if (TextUtils.isEmpty(nextPage)) {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.disable);
                } else {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
                }
            } else {
                adapter.setLoadState(BaseNewsListAdapter.LoadState.error);
                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
            }
            // Pull-to-refresh is turned back on whether the page loaded or failed.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };
    private RefreshDataCallback refreshCallback;

    public NewsView(Context context) {
        this(context, null);
    }

    public NewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_news_view, this);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        // Injection is skipped in the layout editor, so api, readStore and appSettings stay null
        // in previews.
        if (!isInEditMode()) {
            AppComponentProvider.getComponent().inject(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the register in onAttachedToWindow, so events reach the view only while it
        // is attached.
        EventBus.getDefault().unregister(this);
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Marks the first item whose articleId equals the message and stops; items with a null or
     * empty id never match.
     */
    public void onEvent(MessageHolder messageHolder) {
        for (int i = 0; i < items.size(); i++) {
            Article item = items.get(i);

            if (item != null && !TextUtils.isEmpty(item.articleId) && item.articleId.equals(messageHolder.message)) {
                item.isRead = true;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Builds a fresh adapter over the shared items list each time and replaces the old one on the
     * list view.
     */
    public void setNewsColumn(NewsChannel column) {
        this.column = column;
        Logger.event("pull", column.maxNewsType + "###################" + column.maxFocusType + "---" + column.maxTopType);

        adapter = new NewsListAdapter(items);
        if (!TextUtils.isEmpty(this.column.columnId)) {
            // Tags are hidden for column ids "2" and "3" and the "专栏" title; here title must be
            // non-null. For example, columnId "5" titled "要闻" leaves tags shown.
            adapter.setShowTag2(!column.columnId.equals("2") && !column.columnId.equals("3") && !column.title.equals("专栏"));
        }
        // The header shows only for cardType 4.
        adapter.setShowHeader(column.cardType == 4);

        // Checked after the columnId rule, so this title always hides tags, even when columnId is
        // empty.
        if ("范特西".equals(this.column.title)) {
            adapter.setShowTag2(false);
        }
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this::onPullRefresh);
        adapter.setLoadMoreListener(this::loadNextPage);
        listView.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Sets the loading state before the request; firstPageCallback replaces it once the response
     * arrives.
     */
    void onPullRefresh(PullToRefreshBase listView) {
        adapter.setLoadState(BaseNewsListAdapter.LoadState.loading);
        loadFirstPage();
    }

    final void loadNextPage() {
        // Pulling is disabled while a page loads, so a refresh and a load-more cannot both start
        // from the user; the callbacks turn it back on.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        if (TextUtils.isEmpty(nextPage)) {
            // With no offset left, asking for more reloads from the first page.
            loadFirstPage();
        } else {
            NewsLoader.loadNews(column, api, loadMoreCallback, nextPage, false);
        }
    }

    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row from the list's own adapter instead of items, so header rows are accounted
        // for; non-Article rows are ignored.
        Object item = parent.getAdapter().getItem(position);
        if (item != null && item instanceof Article) {
            Article a = (Article) item;
            if (a.shouldPay) {
                if (!appSettings.isLoggedIn()) {
                    // A logged-out user only sees a message; no request is made.
                    ToastUtils.showToastMessage(getContext(), "该文章是付费文章,请先登录");
                } else {
                    checkPaidArticle(a);
                }
            } else {
                IntentRouter.openNewsByType(getContext(), a);
            }
        }
    }

    /**
     * Asks whether this user can read the article. Having paid, or holding an order for the
     * author, opens it through openPaidArticle; otherwise the subscribe screen opens.
     */
    private void checkPaidArticle(final Article a) {
        api.getPayInfo(a.articleId).enqueue(new ApiCallback<PurchaseResponse>() {
            @Override
            public void handleResponse(ApiResponse<PurchaseResponse> response) {
                if (response.isSuccessful()) {
                    final PurchaseResponse.PurchaseInfo info = response.getData().purchase;
                    if (info.hasPayed || info.hasOrderAuthor) {
                        openPaidArticle(a);
                    } else {
                        IntentRouter.openSubscribeNews(getContext(), a);
                    }
                } else {
                    ToastUtils.showToastMessage(getContext(), "获取付费信息失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Fetches a string for the article and passes it to openPaidNews together with the article.
     */
    private void openPaidArticle(final Article article) {
        api.getPaySign(article.articleId).enqueue(new ApiCallback<StringResponse>() {
            @Override
            public void handleResponse(ApiResponse<StringResponse> response) {
                if (response.isSuccessful()) {
                    IntentRouter.openPaidNews(getContext(), response.getData().data, article);
                } else {
                    ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
                }
            }
        });
    }

    public void startRefreshing() {
        listView.setRefreshing(true);
    }

    public void loadFirstPage() {
        // The 推荐 column gets isTop "1" on the shared column object before each first-page load,
        // and the value stays set.
        if ("推荐".equals(column.title)){
            column.isTop = "1";
        }
        NewsLoader.loadNews(column, api, firstPageCallback, null, true);
    }

    /**
     * Resets the footer state without loading, for example after a refresh started elsewhere.
     */
    public void markIdle() {
        adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
    }

    public void setRefreshDataCallback(RefreshDataCallback callback) {
        this.refreshCallback = callback;
    }

    /**
     * Set by the owner to receive every successful first-page response before the list is updated.
     */
    public interface RefreshDataCallback {
        void onDataLoaded(ApiResponse<TagFeedResponse> response);
    }

}
