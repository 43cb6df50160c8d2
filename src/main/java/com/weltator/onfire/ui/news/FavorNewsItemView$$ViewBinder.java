/*
 * Looks up the title and summary text views by id and assigns them to the item's fields, failing
 * with the field name if either id is missing; unbind sets both fields back to null.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class FavorNewsItemView$$ViewBinder<T extends com.weltator.onfire.ui.news.FavorNewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvSummary = null;
  }
}
