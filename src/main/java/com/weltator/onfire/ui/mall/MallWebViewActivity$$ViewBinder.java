/*
 * Attaches MallWebViewActivity's web view, progress bar and score text to their fields. It also
 * gives the score icon and the order link debounced click listeners that call onOpenGoldTask and
 * onMyOrderClick.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class MallWebViewActivity$$ViewBinder<T extends MallWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This field holds the pull-to-refresh wrapper; the inner WebView is reached through
    // getRefreshableView.
    view = finder.findRequiredView(source, R.id.report_web_view, "field 'mPullToRefreshWebView'");
    target.mPullToRefreshWebView = finder.<PullToRefreshWebView>castView(view, R.id.report_web_view, "field 'mPullToRefreshWebView'");
    view = finder.findRequiredView(source, R.id.report_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.<ProgressBar>castView(view, R.id.report_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_mall_total_score, "field 'mTvMallTotalScore'");
    target.mTvMallTotalScore = finder.<TextView>castView(view, R.id.tv_mall_total_score, "field 'mTvMallTotalScore'");
    // These two views are looked up only to receive listeners; the activity keeps no field for
    // them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_icon_score, "method 'onOpenGoldTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOpenGoldTask();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mall_my_order, "method 'onMyOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMyOrderClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshWebView = null;
    target.mProgressBar = null;
    target.mTvMallTotalScore = null;
  }
}
