/*
 * Shows the articles of one column in a pull-to-refresh grid, paged by a cursor from the server.
 * onCreate reads the column id and title from the Intent, sets up the adapter over the items list
 * and starts the first load. Pull-down reloads from the start, and pull-up asks for the page after
 * nextCursor. Each reply goes to a GridDataCallback, which replaces or extends items, stores the
 * next cursor and decides whether pull-up stays enabled.
 */
package com.weltator.onfire.ui.equip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.TagFeedResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.ui.news.NewsLoader;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class EquipGridActivity extends ToolbarActivity {
  private final List<Article> items = new ArrayList<Article>();
  ApiService networkClient;
  @Bind(R.id.progressbar_load_quip)
  ProgressBar mProgressbar;
  @Bind(R.id.gridview_equip)
  PullToRefreshGridView mGridView;
  @Bind(R.id.layout_empty_equip)
  View mLayoutEmpty;
  private EquipGridAdapter adapter;
  private String columnId;
  /**
   * Cursor for the next page: null until the first successful reply, then replaced by each later
   * one.
   */
  private String nextCursor;
  /**
   * Ensures the empty layout is attached only once, after the first refresh reply, so it cannot
   * show while the first load is still running.
   */
  private boolean emptyViewShown = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_equip_grid);
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);

    Intent intent = getIntent();
    columnId = intent.getStringExtra("column_id");
    String title = intent.getStringExtra("title");
    if (!TextUtils.isEmpty(title)) {
      this.setTitle(title);
    }

    adapter = new EquipGridAdapter();
    adapter.setItems(items);
    mGridView.setAdapter(adapter);
    mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // A null cursor starts from the first page; the callback clears items when the reply
        // arrives.
        NewsLoader.loadPage(networkClient, new GridDataCallback(true), columnId, null, null);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        NewsLoader.loadPage(networkClient, new GridDataCallback(false), columnId, nextCursor, null);
      }
    });

    mProgressbar.setVisibility(View.VISIBLE);
    NewsLoader.loadPage(networkClient, new GridDataCallback(true), columnId, null, null);
  }

  class GridDataCallback extends ApiCallback<TagFeedResponse> {
    private final boolean isRefresh;

    public GridDataCallback(boolean isRefresh) {
      this.isRefresh = isRefresh;
    }

    @Override
    public void handleResponse(ApiResponse<TagFeedResponse> response) {
      if (response.isSuccessful()) {
        // Only a refresh drops the old items; a pull-up appends, so 20 existing items plus a page
        // of 20 gives 40.
        if (isRefresh) {
          items.clear();
        }
        nextCursor = response.getData().nextOffset;
        items.addAll(response.getData().data);
        adapter.notifyDataSetChanged();
        // a short page means there is nothing more to load
        if (response.getData().data.size() < 20) {
          // With 12 items returned only pull-down remains; with 20, pull-up stays enabled to fetch
          // the page after nextCursor.
          mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
          mGridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
      } else {
        // On failure, items, cursor and mode are left as they were.
        ToastUtils.showToastMessage(EquipGridActivity.this, response.getErrorMessage());
      }

      if (!emptyViewShown && isRefresh) {
        emptyViewShown = true;
        mGridView.setEmptyView(mLayoutEmpty);
      }
      mProgressbar.setVisibility(View.GONE);
      // Runs on both outcomes, so the pull-to-refresh indicator stops either way.
      mGridView.onRefreshComplete();
    }
  }
}
