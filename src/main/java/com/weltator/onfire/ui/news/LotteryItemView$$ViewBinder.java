/*
 * Fills the ten view fields of a LotteryItemView from its inflated children, and clears them
 * again. bind finds each view by resource id in source, casts it to the field's declared type and
 * assigns it to target. unbind nulls the same ten fields. The fields are assigned directly, which
 * is why they have package access.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class LotteryItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.LotteryItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent, or its view has the wrong type, the lookup fails with a message that names
   * the quoted field.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mIvDivider = finder.castView((View) finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'"), R.id.iv_divider, "field 'mIvDivider'");
    target.mIvLotteryThumb = finder.castView((View) finder.findRequiredView(source, R.id.iv_lottery_thumb, "field 'mIvLotteryThumb'"), R.id.iv_lottery_thumb, "field 'mIvLotteryThumb'");
    target.mTvLotteryTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_lottery_tag, "field 'mTvLotteryTag'"), R.id.tv_lottery_tag, "field 'mTvLotteryTag'");
    target.mLayoutLotteryThumb = finder.castView((View) finder.findRequiredView(source, R.id.layout_lottery_thumb, "field 'mLayoutLotteryThumb'"), R.id.layout_lottery_thumb, "field 'mLayoutLotteryThumb'");
    target.mTvLotteryTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_lottery_title, "field 'mTvLotteryTitle'"), R.id.tv_lottery_title, "field 'mTvLotteryTitle'");
    // The field name and the id differ here: mTvTime is filled from tv_lottery_time. Renaming
    // either side means editing this line and the matching @Bind.
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_lottery_time, "field 'mTvTime'"), R.id.tv_lottery_time, "field 'mTvTime'");
    target.mLayoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLotteryContainer = finder.castView((View) finder.findRequiredView(source, R.id.lottery_progress_container, "field 'mLotteryContainer'"), R.id.lottery_progress_container, "field 'mLotteryContainer'");
    target.mProgressText = finder.castView((View) finder.findRequiredView(source, R.id.lottery_progress_text, "field 'mProgressText'"), R.id.lottery_progress_text, "field 'mProgressText'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.lottery_progress_bar, "field 'mProgressBar'"), R.id.lottery_progress_bar, "field 'mProgressBar'");
  }

  /**
   * Nulling the fields drops the view references that the target would otherwise keep after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvDivider = null;
    target.mIvLotteryThumb = null;
    target.mTvLotteryTag = null;
    target.mLayoutLotteryThumb = null;
    target.mTvLotteryTitle = null;
    target.mTvTime = null;
    target.mLayoutBottom = null;
    target.mLotteryContainer = null;
    target.mProgressText = null;
    target.mProgressBar = null;
  }
}
