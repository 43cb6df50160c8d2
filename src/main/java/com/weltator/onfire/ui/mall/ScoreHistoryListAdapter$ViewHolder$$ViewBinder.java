/*
 * ButterKnife view binder for a score history row holder. bind looks up four required views by id
 * and assigns them, cast to each field's type, to the holder's fields; unbind clears those fields
 * to null.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ScoreHistoryListAdapter$ViewHolder$$ViewBinder<T extends ScoreHistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the given field description if the id is not found under source;
    // castView then converts the view to the field's declared type.
    target.mIvScoreChangeFlag = finder.castView((View) finder.findRequiredView(source, R.id.iv_score_change_flag, "field 'mIvScoreChangeFlag'"), R.id.iv_score_change_flag, "field 'mIvScoreChangeFlag'");
    target.mTvScoreChangeReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_change_reason, "field 'mTvScoreChangeReason'"), R.id.tv_score_change_reason, "field 'mTvScoreChangeReason'");
    target.mTvScoreChangeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_change_time, "field 'mTvScoreChangeTime'"), R.id.tv_score_change_time, "field 'mTvScoreChangeTime'");
    target.mTvScoreChangeValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_change_value, "field 'mTvScoreChangeValue'"), R.id.tv_score_change_value, "field 'mTvScoreChangeValue'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvScoreChangeFlag = null;
    target.mTvScoreChangeReason = null;
    target.mTvScoreChangeTime = null;
    target.mTvScoreChangeValue = null;
  }
}
