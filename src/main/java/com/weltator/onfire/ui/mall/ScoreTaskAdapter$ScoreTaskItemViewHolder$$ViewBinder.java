/*
 * ButterKnife view binder for one score task row holder. bind looks up five required views by id
 * (title, status text, content layout, icon and score) and casts each to its field's type. unbind
 * clears all five.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ScoreTaskAdapter$ScoreTaskItemViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.mall.ScoreTaskAdapter.ScoreTaskItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvScoreTaskItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_task_item_title, "field 'mTvScoreTaskItemTitle'"), R.id.tv_score_task_item_title, "field 'mTvScoreTaskItemTitle'");
    target.mTvScoreTaskItemGet = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_task_item_get, "field 'mTvScoreTaskItemGet'"), R.id.tv_score_task_item_get, "field 'mTvScoreTaskItemGet'");
    // findRequiredView fails with the quoted field description if the id is absent from the row
    // layout.
    target.mLayoutScoreTaskContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_score_task_content, "field 'mLayoutScoreTaskContent'"), R.id.layout_score_task_content, "field 'mLayoutScoreTaskContent'");
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_score_task_item_icon, "field 'mIvIcon'"), R.id.iv_score_task_item_icon, "field 'mIvIcon'");
    target.mTvScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_item_task_score, "field 'mTvScore'"), R.id.tv_score_item_task_score, "field 'mTvScore'");
  }

  /**
   * Clearing every bound field drops the holder's references to its row views.
   */
  @Override public void unbind(T target) {
    target.mTvScoreTaskItemTitle = null;
    target.mTvScoreTaskItemGet = null;
    target.mLayoutScoreTaskContent = null;
    target.mIvIcon = null;
    target.mTvScore = null;
  }
}
