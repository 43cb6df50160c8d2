/*
 * Shows a paged gift ranking for the target id passed in the intent. onCreate inflates the layout,
 * binds the list, injects the api service and then builds the list. refreshData loads the first
 * page and replaces the adapter's rows, while the adapter's load-more callback fetches the page at
 * nextCursor and appends it. Both paths set the footer to disable when a page has fewer than 12
 * items and to idle otherwise; on failure they show a toast and set it to error.
 */
package com.weltator.onfire.ui.ucloud;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.RankResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.ui.circle.SomeUserAttentionAdapter;
import com.weltator.onfire.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SendGiftRankActivity extends ToolbarActivity {
  @Bind(R.id.some_user_publish_list_view) PullToRefreshListView mListView;
  ApiService apiService;

  private SendGiftRankAdapter adapter;
  /**
   * Id of the ranked target, read from the "id" intent extra and sent unchanged with every page
   * request.
   */
  private String targetId = "";
  /**
   * Paging cursor shared by both requests: empty means the first page, and each successful
   * response replaces it with nextOffset.
   */
  private String nextCursor = "";
  private Activity activity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_some_user_publish);
    activity = this;
    targetId = getIntent().getStringExtra("id");
    // Binding must follow setContentView so the list id exists, and injection must come before
    // setupList because refreshData calls apiService at once.
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);
    setupList();
  }

  private void setupList() {
    adapter = new SendGiftRankAdapter();
    mListView.setAdapter(adapter);
    // The footer shows progress while the first request runs; the adapter's default error state
    // would otherwise invite a tap.
    adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
    refreshData();
    // Pull stays off until the first response arrives; both callbacks switch it to PULL_FROM_START
    // when they finish.
    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
    mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        SendGiftRankActivity.this.refreshData();
      }
    });

    adapter.setLoadMoreListener(new SomeUserAttentionAdapter.AttentionLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Pull is turned off during a page fetch so a pull cannot start a refresh while a page is
        // loading.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.loading);
        apiService.getLiveRanking(targetId, nextCursor).enqueue(new ApiCallback<RankResponse>() {
          @Override
          public void handleResponse(ApiResponse<RankResponse> response) {
            if (response.isSuccessful()) {
              nextCursor = response.getData().nextOffset;
              adapter.appendItems(response.getData().data);
              // A short page ends paging. For example, 7 items give disable, which drops the
              // footer row, while exactly 12 keep the footer idle so the next page is requested
              // when the footer is drawn.
              if (response.getData().data.size() < 12) {
                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
              } else {
                adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
              }
            } else {
              ToastUtils.showToastMessage(activity, response.getErrorMessage());
              adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
            }
            mListView.onRefreshComplete();
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
          }
        });
      }
    });
  }

    private void refreshData() {
        // Resetting the cursor makes the request start from the first page, whose rows replace the
        // list rather than extend it.
        nextCursor = "";
        apiService.getLiveRanking(targetId, nextCursor).enqueue(new ApiCallback<RankResponse>() {
            @Override
            public void handleResponse(ApiResponse<RankResponse> response) {
                if (response.isSuccessful()) {
                    nextCursor = response.getData().nextOffset;
                    adapter.setItems(response.getData().data);
                    if (response.getData().data.size() < 12) {
                        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.disable);
                    } else {
                        adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.idle);
                    }
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                    adapter.setLoadState(SomeUserAttentionAdapter.AttentionLoadState.error);
                }
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            }
        });
    }
}
