/*
 * Binds SneakerItemView's thumbnail and title fields by resource id in bind, failing if either
 * view is missing from the inflated layout.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class SneakerItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.SneakerItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Clears both bound fields to null.
   */
  @Override public void unbind(T target) {
    target.mIvThumb = null;
    target.mTvTitle = null;
  }
}
