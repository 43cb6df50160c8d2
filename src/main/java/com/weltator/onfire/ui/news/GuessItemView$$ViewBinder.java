/*
 * Binds seven child views of a guess item, the divider, thumbnail, tag, thumbnail frame, title,
 * time text and bottom bar, into the item's fields by id with a cast to each field's type; unbind
 * nulls all seven.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class GuessItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.GuessItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = finder.castView(view, R.id.iv_divider, "field 'mIvDivider'");
    // Field names and ids differ here: the guess thumbnail field takes the lottery thumbnail id,
    // and the title, time and thumbnail frame fields likewise take lottery-named ids.
    view = finder.findRequiredView(source, R.id.iv_lottery_thumb, "field 'mIvGuessThumb'");
    target.mIvGuessThumb = finder.castView(view, R.id.iv_lottery_thumb, "field 'mIvGuessThumb'");
    // A missing id stops binding with an error that names the field, so every id must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tv_lottery_tag, "field 'mTvLotteryTag'");
    target.mTvLotteryTag = finder.castView(view, R.id.tv_lottery_tag, "field 'mTvLotteryTag'");
    view = finder.findRequiredView(source, R.id.layout_lottery_thumb, "field 'mLayoutGuessThumb'");
    target.mLayoutGuessThumb = finder.castView(view, R.id.layout_lottery_thumb, "field 'mLayoutGuessThumb'");
    view = finder.findRequiredView(source, R.id.tv_lottery_title, "field 'mTvGuessTitle'");
    target.mTvGuessTitle = finder.castView(view, R.id.tv_lottery_title, "field 'mTvGuessTitle'");
    view = finder.findRequiredView(source, R.id.tv_lottery_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_lottery_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
  }

  @Override
  public void unbind(T target) {
    target.mIvDivider = null;
    target.mIvGuessThumb = null;
    target.mTvLotteryTag = null;
    target.mLayoutGuessThumb = null;
    target.mTvGuessTitle = null;
    target.mTvTime = null;
    target.mLayoutBottom = null;
  }
}
