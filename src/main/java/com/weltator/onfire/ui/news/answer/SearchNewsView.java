/*
 * Searchable article list that fetches results page by page through ApiService.searchArticles,
 * using the current keyword and a cursor. A pull from the top calls reload, which clears the
 * cursor and requests the first page; refreshCallback then replaces the items, while
 * loadMoreCallback appends the next page when the adapter asks for more. Both callbacks flag each
 * article as read or unread from ArticleDatabase before adding it, and set the adapter's load
 * state from whether another page exists. setKeyword resets the list state, and an optional
 * RefreshDataCallback receives every successful first-page response.
 */
package com.weltator.onfire.ui.news.answer;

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
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.news.BaseNewsListAdapter;
import com.weltator.onfire.ui.news.NewsListAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchNewsView extends FrameLayout {
    PullToRefreshListView listView;
    LinearLayout emptyView;
    @Inject
    ApiService newsApi;
    @Inject
    ArticleDatabase database;
    /**
     * Optional; while it is null, nobody is notified of refresh results.
     */
    private RefreshDataCallback dataCallback;

    private NewsListAdapter adapter;
    /**
     * Backing list shared with NewsListAdapter; the callbacks change it and then notify the
     * adapter.
     */
    private final ArrayList<Article> items = new ArrayList<>();
    /**
     * Offset for the next page; null or empty means there is no further page.
     */
    private String nextCursor = null;
    /**
     * Set on the first response so the empty view is attached only once, and never before any
     * result has arrived.
     */
    private boolean emptyViewShown;
    private String keyword = "";

    public SearchNewsView(Context context) {
        this(context, null);
    }

    public SearchNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_news_view, this);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        emptyView = (LinearLayout) findViewById(R.id.layout_empty);
        // Injection must finish before any load, since both callbacks use newsApi and database.
        AppComponentProvider.getComponent().inject(this);
        setupViews();
    }

    private void setupViews() {
        adapter = new NewsListAdapter(items);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(SearchRefreshListener.create(this));
        adapter.setLoadMoreListener(SearchNewsAdapterListener.create(this));
        listView.setOnItemClickListener(SearchNewsItemClickListener.create(this));
    }

    void onPullRefresh(PullToRefreshBase refreshView) {
        // Sets the adapter's load state to loading before the first-page request goes out.
        adapter.setLoadState(BaseNewsListAdapter.LoadState.loading);
        reload();
    }

    final void loadMore() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot start at the same
        // time; loadMoreCallback turns it back on.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        newsApi.searchArticles(keyword, nextCursor).enqueue(loadMoreCallback);
    }

    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        // Ignores null items and any item that is not an Article.
        if (item == null || !(item instanceof Article)) {
            return;
        }
        Article article = (Article) item;
        IntentRouter.openNewsByType(getContext(),article);
    }

    private void reload() {
        // A null cursor requests the first page.
        nextCursor = null;
        newsApi.searchArticles(keyword, nextCursor).enqueue(refreshCallback);
    }

    private void addWithReadFlags(List<Article> articles) {
        for (int i = 0; i < articles.size(); i++) {
            Article article = articles.get(i);
            // Each article is checked against the database before it is added, so the adapter
            // shows its read state from the start.
            article.isRead = database.isArticleRead(article.articleId);
        }
        items.addAll(articles);
    }

    private ApiCallback<TagFeedResponse> refreshCallback = new ApiCallback<TagFeedResponse>() {
        @Override
        public void handleResponse(ApiResponse<TagFeedResponse> response) {
            if (response.isSuccessful()) {
                if (dataCallback != null) {
                    // The listener gets the raw response before the list is rebuilt.
                    dataCallback.onResult(response);
                }
                // Old results are dropped only on success, so a failed refresh keeps the current
                // list.
                items.clear();
                nextCursor = response.getData().nextOffset;
                addWithReadFlags(response.getData().data);
                adapter.setBanners(response.getData().focus);
                adapter.notifyDataSetChanged();
                // A short page means there is nothing more to load
                if (response.getData().data.size() < 12) {
                    // Example: 8 results with a non-empty nextOffset still end paging, while 12
                    // results with an offset leave the state idle.
                    nextCursor = null;
                }
                if (TextUtils.isEmpty(nextCursor)) {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.disable);
                } else {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
                }
            } else {
                // Error state plus a toast; the cursor is left as it was.
                adapter.setLoadState(BaseNewsListAdapter.LoadState.error);
                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
            }
            if (!emptyViewShown) {
                emptyViewShown = true;
                listView.setEmptyView(emptyView);
            }
            // Runs for both outcomes, ending the refresh animation and allowing pulls again.
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };

    private ApiCallback<TagFeedResponse> loadMoreCallback = new ApiCallback<TagFeedResponse>() {
        @Override
        public void handleResponse(ApiResponse<TagFeedResponse> response) {
            if (response.isSuccessful()) {
                // The cursor advances first, and the short-page check below may then clear it.
                nextCursor = response.getData().nextOffset;
                addWithReadFlags(response.getData().data);
                adapter.notifyDataSetChanged();
                // A short page means there is nothing more to load
                if (response.getData().data.size() < 12) {
                    nextCursor = null;
                }
                if (TextUtils.isEmpty(nextCursor)) {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.disable);
                } else {
                    adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
                }
            } else {
                adapter.setLoadState(BaseNewsListAdapter.LoadState.error);
                ToastUtils.showToastMessage(getContext(), response.getErrorMessage());
            }
            // Undoes the DISABLED mode set in loadMore, for success and failure alike.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };

    /**
     * Only resets the state. The next load starts from the new keyword's first page.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        items.clear();
        nextCursor = null;
        adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
    }

    /**
     * Passing null stops notifications.
     */
    public void setRefreshDataCallback(RefreshDataCallback callback) {
        this.dataCallback = callback;
    }

    /**
     * Static bridge that forwards to onPullRefresh.
     */
    static void access$7300(SearchNewsView view, PullToRefreshBase refreshView) {
        view.onPullRefresh(refreshView);
    }

    /**
     * Receives each successful first-page response from refreshCallback; load-more pages are not
     * reported.
     */
    public interface RefreshDataCallback {
        void onResult(ApiResponse<TagFeedResponse> r);
    }
}
