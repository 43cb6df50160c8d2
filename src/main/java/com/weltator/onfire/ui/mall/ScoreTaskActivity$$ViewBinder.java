/*
 * ButterKnife view binder for the score task screen: bind assigns its required list and progress
 * bar views by id, and unbind sets both fields back to null.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ScoreTaskActivity$$ViewBinder<T extends com.weltator.onfire.ui.mall.ScoreTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_score_task, "field 'mRecyclerView'"), R.id.recycler_view_score_task, "field 'mRecyclerView'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_score_task, "field 'mProgressBar'"), R.id.pb_score_task, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
