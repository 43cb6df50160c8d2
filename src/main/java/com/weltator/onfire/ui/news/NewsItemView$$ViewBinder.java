/*
 * Connects each of the nine bound fields of a NewsItemView to its view in the inflated layout, and
 * clears those fields again. bind finds every id in source through the finder and casts the result
 * to the field's type. unbind sets the same fields to null, so the target stops holding references
 * to those views.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewsItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.NewsItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the local view. findRequiredView fails if the id is missing from
   * source, and the quoted string names the field in that error. castView then converts the view
   * to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = finder.castView(view, R.id.iv_divider, "field 'mIvDivider'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.iv_column, "field 'mIvColumn'");
    target.mIvColumn = finder.castView(view, R.id.iv_column, "field 'mIvColumn'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.layout_tags, "field 'mLayoutTags'");
    target.mLayoutTags = finder.castView(view, R.id.layout_tags, "field 'mLayoutTags'");
    view = finder.findRequiredView(source, R.id.news_item_hot_post, "field 'mHotText'");
    target.mHotText = finder.castView(view, R.id.news_item_hot_post, "field 'mHotText'");
    view = finder.findRequiredView(source, R.id.news_video_play, "field 'mPlayImage'");
    target.mPlayImage = finder.castView(view, R.id.news_video_play, "field 'mPlayImage'");
  }

  /**
   * Nulls the same nine fields that bind assigns, so nothing bound stays reachable through the
   * target after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvDivider = null;
    target.mIvThumb = null;
    target.mTvTitle = null;
    target.mTvCommentCount = null;
    target.mIvColumn = null;
    target.mTvTime = null;
    target.mLayoutTags = null;
    target.mHotText = null;
    target.mPlayImage = null;
  }
}
