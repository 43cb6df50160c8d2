/*
 * Connects MallActivity's view fields and click handlers to the inflated layout for ButterKnife.
 * bind looks up six views by id, casts each into its field, and attaches debounced click listeners
 * to the score icon and the order link. unbind then sets the same six fields back to null.
 */
package com.weltator.onfire.ui.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class MallActivity$$ViewBinder<T extends MallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field or method when the id is absent,
   * so every view listed here must exist in the source layout. castView then casts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_icon_score, "field 'mTvIconScore' and method 'onOpenGoldTask'");
    target.mTvIconScore = finder.castView(view, R.id.tv_icon_score, "field 'mTvIconScore'");
    // DebouncingOnClickListener forwards to doClick and drops extra clicks that arrive in quick
    // succession, so a double tap opens the score history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOpenGoldTask();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mall_total_score, "field 'mTvMallTotalScore'");
    target.mTvMallTotalScore = finder.castView(view, R.id.tv_mall_total_score, "field 'mTvMallTotalScore'");
    view = finder.findRequiredView(source, R.id.tv_mall_my_order, "field 'mTvMallMyOrder' and method 'onMyOrderClick'");
    target.mTvMallMyOrder = finder.castView(view, R.id.tv_mall_my_order, "field 'mTvMallMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMyOrderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mall_top_bar, "field 'mLayoutMallTopBar'");
    target.mLayoutMallTopBar = finder.castView(view, R.id.layout_mall_top_bar, "field 'mLayoutMallTopBar'");
    view = finder.findRequiredView(source, R.id.recycle_view_mall, "field 'mRecycleViewMall'");
    target.mRecycleViewMall = finder.castView(view, R.id.recycle_view_mall, "field 'mRecycleViewMall'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views and still hold a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.mTvIconScore = null;
    target.mTvMallTotalScore = null;
    target.mTvMallMyOrder = null;
    target.mLayoutMallTopBar = null;
    target.mRecycleViewMall = null;
    target.mSwipeRefreshLayout = null;
  }
}
