/*
 * Shows articles from the user's subscribed tags, with pull-to-refresh and adapter-driven paging
 * keyed by a server cursor. reloadFirstPage resets the cursor to an empty string and replaces the
 * list; loadMore sends the current cursor and appends. Both loaders mark each article as read from
 * ArticleDatabase, toggle the empty view, replace the banners, and set the adapter's load state
 * from the list size. Clicking the header's manage button or the empty view's start button opens
 * the create-subscribe screen for logged-in users. While attached to a window, the view listens
 * for MessageHolder events that mark a listed article as read.
 */
package com.weltator.onfire.ui.news.subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.event.MessageHolder;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.ui.news.BaseNewsListAdapter;
import com.weltator.onfire.ui.news.NewsListAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SubscribeNewsView extends FrameLayout {

  ApiService apiService;
  AppSettings accountManager;
  ArticleDatabase readDatabase;

  private final ArrayList<Article> newsItems = new ArrayList<>();
  private PullToRefreshListView listView;
  private NewsListAdapter adapter;
  private ViewGroup emptyView;
  /**
   * Null until a load runs; reloadFirstPage sets it to an empty string, and each successful
   * response replaces it with nextOffset. If loadMore runs before any reload, it sends null.
   */
  private String pageCursor = null;

  private TextView startSubscribeButton;
  private TextView manageSubscribeButton;
  private View headerView;
  private Context context;

  public SubscribeNewsView(Context context) {
    this(context, null);
  }

  public SubscribeNewsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubscribeNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // inflate attaches the layout to this view, which is why the findViewById calls below can find
    // its children.
    inflate(context, R.layout.layout_subscribe_news_view, this);
    this.context = context;
    listView = (PullToRefreshListView) findViewById(R.id.list_view);
    emptyView = (ViewGroup) findViewById(R.id.layout_empty);
    startSubscribeButton = (TextView) findViewById(R.id.start_subscribe_activity);

    ListView lv = listView.getRefreshableView();
    // The header gets lv as its parent for layout params without being attached; addHeaderView
    // attaches it above the list items.
    headerView = LayoutInflater.from(context).inflate(R.layout.layout_subsribe_header, lv, false);
    lv.addHeaderView(headerView);
    manageSubscribeButton = (TextView) headerView.findViewById(R.id.manage_subscribe_tag);

    startSubscribeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onStartSubscribeClick(context, v);
      }
    });

    manageSubscribeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onManageSubscribeClick(context, v);
      }
    });
    // Injection runs after the view lookups but before setupList; accountManager is read only
    // inside the click handlers.
    AppComponentProvider.getComponent().inject(this);
    setupList();
  }

  final void onStartSubscribeClick(Context context, View v) {
    if (!accountManager.isLoggedIn()) {
      ToastUtils.showToastMessage(this.context, "请先登录");
    } else {
      IntentRouter.openCreateSubscribe(context);
    }
  }

  final void onManageSubscribeClick(Context context, View v) {
    if (!accountManager.isLoggedIn()) {
      ToastUtils.showToastMessage(this.context, "请先登录");
    } else {
      IntentRouter.openCreateSubscribe(context);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Registration is tied to window attachment, so a detached view receives no MessageHolder
    // events.
    EventBus.getDefault().unregister(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    EventBus.getDefault().register(this);
  }

  public void onEvent(MessageHolder messageHolder) {
    // The scan stops at the first article whose id equals the message, so a later duplicate id
    // stays unread. Items that are null or have an empty id are skipped.
    for (int i = 0; i < newsItems.size(); i++) {
      Article articleDO = newsItems.get(i);
      if (articleDO != null && !TextUtils.isEmpty(articleDO.articleId)) {
        if (articleDO.articleId.equals(messageHolder.message)) {
          articleDO.isRead = true;
          adapter.notifyDataSetChanged();
          break;
        }
      }
    }
  }

  private void setupList() {
    adapter = new NewsListAdapter(newsItems);
    listView.setAdapter(adapter);
    // Only the pull-down gesture refreshes; further pages come from the adapter's load-more
    // listener.
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
      @Override public void onRefresh(PullToRefreshBase refreshView) {
        SubscribeNewsView.this.onRefresh(refreshView);
      }
    });
    adapter.setLoadMoreListener(new BaseNewsListAdapter.LoadMoreListener() {
      @Override public void onLoadMore() {
        loadMore();
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openNewsItem(parent, view, position, id);
      }
    });
  }

  final void onRefresh(PullToRefreshBase refreshView) {
    reloadFirstPage();
  }

  final void loadMore() {
    apiService.getTagNews(pageCursor).enqueue(new ApiCallback<TagFeedResponse>() {
      @Override public void handleResponse(ApiResponse<TagFeedResponse> response) {
        if (response.isSuccessful()) {
          pageCursor = response.getData().nextOffset;
          for (int i = 0; i < response.getData().data.size(); i++) {
            final Article article = response.getData().data.get(i);
            article.isRead = readDatabase.isArticleRead(article.articleId);
          }
          // The empty view appears only when both the list and this page are empty, so a blank
          // later page keeps the existing items visible.
          if (newsItems.isEmpty() && response.getData().data.size() == 0) {
            emptyView.setVisibility(VISIBLE);
          } else {
            emptyView.setVisibility(GONE);
          }
          newsItems.addAll(response.getData().data);
          // Each page replaces the banners with that response's focus field.
          adapter.setBanners(response.getData().focus);
          adapter.notifyDataSetChanged();
          // The count covers the whole list, not just this page. With 10 items load-more is
          // disabled; with 12 or more it stays idle unless this page came back empty.
          if (newsItems.size() < 12 || response.getData().data.size() == 0) {
            adapter.setLoadState(BaseNewsListAdapter.LoadState.disable);
          } else {
            adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
          }
        } else {
          ToastUtils.showToastMessage(context, response.getErrorMessage());
          adapter.setLoadState(BaseNewsListAdapter.LoadState.error);
        }
      }
    });
  }

  final void openNewsItem(AdapterView<?> adapterView, View view, int i, long l) {
    // This is the ListView's own adapter, whose positions include header rows. A header position
    // yields no Article, so the instanceof check skips it.
    Adapter adapter = adapterView.getAdapter();
    Object object = adapter.getItem(i);
    if (object != null && object instanceof Article) {
      Article newsItem = (Article) object;
      IntentRouter.openNewsByType(getContext(), newsItem);
    }
  }

  public void refresh() {
    if (accountManager.isLoggedIn()) {
      // The loading state is set before the request; a logged-out user gets the empty view and no
      // request is sent.
      adapter.setLoadState(BaseNewsListAdapter.LoadState.loading);
      reloadFirstPage();
    } else {
      emptyView.setVisibility(VISIBLE);
    }
  }

  public void reloadFirstPage() {
    // The empty cursor marks the first page; it is set before the request so the callback's
    // nextOffset can replace it.
    pageCursor = "";
    apiService.getTagNews(pageCursor).enqueue(new ApiCallback<TagFeedResponse>() {
      @Override public void handleResponse(ApiResponse<TagFeedResponse> response) {
        if (response.isSuccessful()) {
          // The list is cleared only on success, so a failed reload keeps the old items on screen.
          newsItems.clear();
          pageCursor = response.getData().nextOffset;
          for (int i = 0; i < response.getData().data.size(); i++) {
            final Article article = response.getData().data.get(i);
            article.isRead = readDatabase.isArticleRead(article.articleId);
          }
          if (response.getData().data.size() == 0) {
            emptyView.setVisibility(VISIBLE);
          } else {
            emptyView.setVisibility(GONE);
          }
          newsItems.addAll(response.getData().data);
          adapter.setBanners(response.getData().focus);
          adapter.notifyDataSetChanged();
          // Only the total size matters here: 11 articles disable load-more, and 12 or more leave
          // it idle.
          if (newsItems.size() < 12) {
            adapter.setLoadState(BaseNewsListAdapter.LoadState.disable);
          } else {
            adapter.setLoadState(BaseNewsListAdapter.LoadState.idle);
          }
        } else {
          ToastUtils.showToastMessage(context, response.getErrorMessage());
          adapter.setLoadState(BaseNewsListAdapter.LoadState.error);
        }
        // This runs after both success and failure, so the refresh indicator stops either way.
        listView.onRefreshComplete();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      }
    });
  }
}
