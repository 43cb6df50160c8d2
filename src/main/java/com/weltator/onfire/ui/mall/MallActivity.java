/*
 * Shows a points-mall screen with a sectioned two-column grid of prizes, fed from the product
 * index API, and the user's current score in a top bar. onCreate binds views, injects apiService,
 * attaches a MallAdapter with a superslim LayoutManager and calls loadData. Pull-to-refresh calls
 * loadData again. Two independent requests run side by side: one fills the adapter and the other
 * fills the score text.
 */
package com.weltator.onfire.ui.mall;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.CategoryResponse2;
import com.weltator.onfire.model.RewardInfo;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.tonicartos.superslim.LayoutManager;

import javax.inject.Inject;

@Deprecated
public class MallActivity extends ToolbarActivity {

  private MallAdapter mAdapter;

  @Bind(R.id.layout_mall_top_bar) RelativeLayout mLayoutMallTopBar;
  @Bind(R.id.tv_icon_score) TextView mTvIconScore;
  @Bind(R.id.tv_mall_total_score) TextView mTvMallTotalScore;
  @Bind(R.id.tv_mall_my_order) TextView mTvMallMyOrder;

  @Bind(R.id.recycle_view_mall) RecyclerView mRecycleViewMall;
  @Bind(R.id.refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  @Inject
  ApiService apiService;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall);
    // Views must be bound and apiService injected before loadData runs, because loadData reads
    // both; calling it earlier would hit null fields.
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);

    mAdapter = new MallAdapter();
    mRecycleViewMall.setLayoutManager(new LayoutManager(this));
    mRecycleViewMall.setAdapter(mAdapter);
    loadData();

    // Each pull reruns both requests, but only the product callback stops the spinner.
    mSwipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
  }

  final void onRefresh() {
    loadData();
  }


  @OnClick(R.id.tv_icon_score) void onOpenGoldTask() {
    IntentRouter.openScoreHistory(this);
  }

  @OnClick(R.id.tv_mall_my_order) void onMyOrderClick() {
    IntentRouter.openMyOrderHistory(this);
  }

  private void loadData() {
    apiService.getProductsIndex().enqueue(new ApiCallback<CategoryResponse2>() {
      @Override public void handleResponse(ApiResponse<CategoryResponse2> res) {
        if (res.isSuccessful()) {
          mAdapter.setData(res.getData());
        }
        // This runs on success and failure alike, so the spinner does not stay on after a failed
        // product fetch.
        mSwipeRefreshLayout.setRefreshing(false);
      }
    });

    apiService.getScoreCurrent().enqueue(new ApiCallback<RewardInfo>() {
      @Override public void handleResponse(ApiResponse<RewardInfo> res) {
        if (res.isSuccessful()) {
          // A missing rewardData leaves the score text unchanged, and so does a failed response.
          if (res.getData().rewardData != null) {
            mTvMallTotalScore.setText(String.valueOf(res.getData().rewardData.score));
          }
        }
      }
    });
  }

}
