/*
 * ButterKnife binder for UCloudItemView: bind finds each required view by id and casts it into
 * mTitleText, mLiveImage and mCountText, failing with the quoted field name when a view is
 * missing. unbind sets those three fields back to null.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class UCloudItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.answer.UCloudItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_ucloud_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.news_ucloud_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.news_ucloud_live_bg, "field 'mLiveImage'");
    target.mLiveImage = finder.castView(view, R.id.news_ucloud_live_bg, "field 'mLiveImage'");
    view = finder.findRequiredView(source, R.id.news_ucloud_person_count, "field 'mCountText'");
    target.mCountText = finder.castView(view, R.id.news_ucloud_person_count, "field 'mCountText'");
  }

  /**
   * Covers the same three fields as bind.
   */
  @Override
  public void unbind(T target) {
    target.mTitleText = null;
    target.mLiveImage = null;
    target.mCountText = null;
  }
}
