/*
 * ButterKnife binder that fills the seven view fields of a HotNewsItemView from its inflated
 * layout and clears them again. bind looks up each id with findRequiredView, which fails with the
 * given field description if the view is absent, then casts the view to the field's type. unbind
 * nulls the same seven fields so the views can be released.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class HotNewsItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.answer.HotNewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each pair of lines handles one field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.hot_article_status_container, "field 'mHotStatusContainer'");
    target.mHotStatusContainer = finder.castView(view, R.id.hot_article_status_container, "field 'mHotStatusContainer'");
    view = finder.findRequiredView(source, R.id.hot_article_status_image, "field 'mHotImage'");
    target.mHotImage = finder.castView(view, R.id.hot_article_status_image, "field 'mHotImage'");
    view = finder.findRequiredView(source, R.id.hot_article_status_order, "field 'mHotText'");
    target.mHotText = finder.castView(view, R.id.hot_article_status_order, "field 'mHotText'");
  }

  /**
   * Must stay in step with bind: every field bound there is nulled here.
   */
  @Override
  public void unbind(T target) {
    target.mIvThumb = null;
    target.mTvTitle = null;
    target.mTvCommentCount = null;
    target.mTvTime = null;
    target.mHotStatusContainer = null;
    target.mHotImage = null;
    target.mHotText = null;
  }
}
