/*
 * Binds the five views of one subscription row into a MySubscriptionListAdapter.ViewHolder. The
 * thumbnail, title, time and summary are cast to their field types, while the content layout is
 * stored as a plain View, so any view type works for that id. unbind nulls all five fields. The
 * holder's constructor runs bind, so the fields are set before the adapter fills the row.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class MySubscriptionListAdapter$ViewHolder$$ViewBinder<T extends MySubscriptionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.layout_subscription_content, "field 'mLayoutSubscriptionContent'");
    target.mLayoutSubscriptionContent = view;
  }

  @Override public void unbind(T target) {
    target.mIvThumb = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvSummary = null;
    target.mLayoutSubscriptionContent = null;
  }
}
