/*
 * Fills the nine view fields of an ImageNewsItemView from its inflated children, and clears them
 * again. bind looks up each view by its resource id inside source, casts it to the field's type
 * and stores it on target. unbind sets the same nine fields back to null. The fields are assigned
 * directly, so they must keep package access in this package.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ImageNewsItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.ImageNewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails instead of returning null when the id is absent, and its error
    // message names the quoted field. castView likewise reports a type mismatch for that field.
    target.mIvDivider = finder.castView((View) finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'"), R.id.iv_divider, "field 'mIvDivider'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'"), R.id.iv_left, "field 'mIvLeft'");
    target.mTvCommentCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'"), R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mIvRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mTvImageCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_image_count, "field 'mTvImageCount'"), R.id.tv_image_count, "field 'mTvImageCount'");
    target.mIvColumn = finder.castView((View) finder.findRequiredView(source, R.id.iv_column, "field 'mIvColumn'"), R.id.iv_column, "field 'mIvColumn'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mLayoutTags = finder.castView((View) finder.findRequiredView(source, R.id.layout_tags, "field 'mLayoutTags'"), R.id.layout_tags, "field 'mLayoutTags'");
  }

  @Override public void unbind(T target) {
    target.mIvDivider = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvCommentCount = null;
    target.mIvRight = null;
    target.mTvImageCount = null;
    target.mIvColumn = null;
    target.mTvTime = null;
    target.mLayoutTags = null;
  }
}
